/*
 * Starts the uploader web service as a Spring Boot application with discovery-client support
 * enabled.
 */
package net.miderix.cloud.uploader.web;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.client.discovery.EnableDiscoveryClient;

@EnableDiscoveryClient
@SpringBootApplication
public class UploaderServerStarter {

    public static void main(String[] args) {
        // Component scanning begins at this class's package, so beans must live in it or its
        // subpackages.
        SpringApplication.run(UploaderServerStarter.class, args);
    }
}
