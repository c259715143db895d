package net.miderix.cloud.notify.web;

import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;

import stubs.user.UserStub;

/**
 * The user service stand-in (permission checks, operation log) inside the test application; users in
 * application.properties: 1 holds the notify keys, 2 none.
 */
@Configuration(proxyBeanMethods = false)
@Import(UserStub.class)
class UserStubConfig {
}
