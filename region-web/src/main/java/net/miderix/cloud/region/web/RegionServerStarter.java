package net.miderix.cloud.region.web;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.client.discovery.EnableDiscoveryClient;

/**
 * Region service (region-commons): regions, IP location, geocoder and the daily district sync.
 */
@EnableDiscoveryClient
@SpringBootApplication
public class RegionServerStarter {

    public static void main(String[] args) {
        SpringApplication.run(RegionServerStarter.class, args);
    }
}
