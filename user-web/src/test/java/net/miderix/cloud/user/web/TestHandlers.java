/*
 * Test-only REST endpoints. One returns the id UserContextHandler gives for the current request.
 * One carries a HasPermission expression and returns "ok". One carries NeedTwoFactorAuthentication
 * and Log and echoes its path value.
 */
package net.miderix.cloud.user.web;

import net.miderix.cloud.log.annotation.Log;
import net.miderix.cloud.user.auth.UserContextHandler;
import net.miderix.cloud.user.auth.annotation.HasPermission;
import net.miderix.cloud.user.auth.annotation.NeedTwoFactorAuthentication;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RestController;

/**
 * Admin handlers of the tests (the user service has none of its own).
 */
@RestController
public class TestHandlers {

    @GetMapping("/user/test/me")
    public Long me() {
        return UserContextHandler.getUserId();
    }

    @HasPermission("hasKey(REGION_MANAGER)")
    @GetMapping("/user/test/region")
    public String region() {
        return "ok";
    }

    @NeedTwoFactorAuthentication
    @Log("测试操作")
    @GetMapping("/user/test/otp/{value}")
    public String otp(@PathVariable String value) {
        // Echoing the path value lets a caller confirm the request got past the annotations above.
        return value;
    }
}
