package net.miderix.cloud.resource.web;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.client.discovery.EnableDiscoveryClient;

/**
 * Starts the resource service (resource-internal): code rules, sequences, dictionaries and menus.
 */
@EnableDiscoveryClient
@SpringBootApplication
public class ResourceServerStarter {

    public static void main(String[] args) {
        SpringApplication.run(ResourceServerStarter.class, args);
    }
}
