/*
 * Starts the whole application on a random port and points discovery at it, so each Feign client
 * other services use is served by this same process. The tests cover permission and OTP checks,
 * the per-user permission query, and adding an operation log. The log is then read back over plain
 * HTTP with TestRestTemplate.
 */
package net.miderix.cloud.user.web;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.List;

import net.miderix.cloud.user.api.feign.FeignAuthApi;
import net.miderix.cloud.user.api.feign.FeignOperationLogApi;
import net.miderix.cloud.user.api.feign.FeignUserApi;
import net.miderix.cloud.user.core.domain.OperationLogDTO;
import net.miderix.cloud.user.core.entity.OtpCheckRequest;
import net.miderix.cloud.user.core.entity.PermissionCheckRequest;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.boot.test.web.server.LocalServerPort;
import org.springframework.cloud.client.discovery.simple.SimpleDiscoveryProperties;

import stubs.user.UserStub;

/**
 * The user Feign clients other services use, against this service.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class UserFeignClientsTest {

    @Autowired
    private FeignAuthApi feignAuthApi;

    @Autowired
    private FeignUserApi feignUserApi;

    @Autowired
    private FeignOperationLogApi feignOperationLogApi;

    @Autowired
    private TestRestTemplate rest;

    /**
     * Runs before every test, handing the discovery properties and this server's random port to
     * OauthTest.pointDiscoveryAt so the Feign calls reach this instance.
     */
    @BeforeEach
    void point(@Autowired SimpleDiscoveryProperties discovery, @LocalServerPort int port) {
        OauthTest.pointDiscoveryAt(discovery, port);
    }

    @Test
    void authApi() {
        PermissionCheckRequest permission = new PermissionCheckRequest();
        permission.setUserId(2L);
        permission.setPermissionKeys(List.of("REGION_MANAGER", "WX_USER_READONLY"));
        // User 2 passes with both keys but fails with REGION_MANAGER alone, so the answer depends
        // on the whole key list sent, not on any single key.
        assertThat(feignAuthApi.permissionCheck(permission)).isTrue();
        permission.setPermissionKeys(List.of("REGION_MANAGER"));
        assertThat(feignAuthApi.permissionCheck(permission)).isFalse();
        OtpCheckRequest otp = new OtpCheckRequest();
        otp.setUserId(2L);
        // The code is derived from the user's secret and the current millisecond time, so it is
        // expected to pass when checked right away.
        otp.setOtp(UserStub.otp("reader-otp-secret", System.currentTimeMillis()));
        assertThat(feignAuthApi.otpCheck(otp)).isTrue();
    }

    @Test
    void userApi() {
        assertThat(feignUserApi.hasPermission(1L, List.of("ARTICLE_ARTICLE_AUDIT"))).isTrue();
        assertThat(feignUserApi.hasPermission(2L, List.of("ARTICLE_ARTICLE_AUDIT"))).isFalse();
    }

    @Test
    void operationLogApi() {
        OperationLogDTO dto = new OperationLogDTO();
        dto.setApplicationName("article");
        // System.nanoTime makes the content unique per run, so the later contains check can only
        // match the entry this test added.
        dto.setOperationContent("feign-" + System.nanoTime());
        feignOperationLogApi.add(dto);
        // Reads the log list over plain HTTP, so the entry added through Feign must already be
        // stored when add returns.
        assertThat(rest.getForObject("/inside/operationLog", String.class)).contains(dto.getOperationContent());
    }
}
