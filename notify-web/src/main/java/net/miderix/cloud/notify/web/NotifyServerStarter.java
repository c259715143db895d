/*
 * Starts the notify Spring Boot application and registers it with service discovery through
 * @EnableDiscoveryClient.
 */
package net.miderix.cloud.notify.web;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.client.discovery.EnableDiscoveryClient;

/**
 * Notify service: templates, send configs, mail and SMS sending.
 */
@EnableDiscoveryClient
@SpringBootApplication
public class NotifyServerStarter {

    public static void main(String[] args) {
        SpringApplication.run(NotifyServerStarter.class, args);
    }
}
