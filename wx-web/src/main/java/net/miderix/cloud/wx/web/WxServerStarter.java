package net.miderix.cloud.wx.web;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.client.discovery.EnableDiscoveryClient;

/**
 * Wx service (wx-internal): apps, users, tags, login logs, validation files.
 */
@EnableDiscoveryClient
@SpringBootApplication
public class WxServerStarter {

    public static void main(String[] args) {
        SpringApplication.run(WxServerStarter.class, args);
    }
}
