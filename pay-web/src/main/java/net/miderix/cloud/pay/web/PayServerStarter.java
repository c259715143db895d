package net.miderix.cloud.pay.web;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.client.discovery.EnableDiscoveryClient;

/**
 * Starts the pay service: payment notify endpoints and order status messages.
 */
@EnableDiscoveryClient
@SpringBootApplication
public class PayServerStarter {

    public static void main(String[] args) {
        SpringApplication.run(PayServerStarter.class, args);
    }
}
