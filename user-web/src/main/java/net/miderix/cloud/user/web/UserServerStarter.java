package net.miderix.cloud.user.web;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.client.discovery.EnableDiscoveryClient;
import org.springframework.context.annotation.Import;

import stubs.user.UserStub;

/**
 * User service (user-internal): oauth and the user providers, with the stand-in for its sign-in, permission, OTP
 * and operation-log side.
 */
@EnableDiscoveryClient
@SpringBootApplication
@Import(UserStub.class)
public class UserServerStarter {

    public static void main(String[] args) {
        SpringApplication.run(UserServerStarter.class, args);
    }
}
