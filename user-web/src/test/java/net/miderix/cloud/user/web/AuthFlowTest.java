/*
 * End-to-end tests against a server on a random port. Users sign in at /user/login for an access
 * token, then call /user/test endpoints with a Bearer token and an optional OTP header. The tests
 * check the user, permission and OTP interceptors and the operation log. Error cases are read from
 * the bodies of 400 responses, and UserStub.otp computes the current code from a known secret.
 */
package net.miderix.cloud.user.web;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.List;
import java.util.Map;


import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;

import stubs.user.UserStub;

/**
 * Sign-in at the stand-in, then the admin interceptors and {@code @Log} on the {@link TestHandlers} ({@code auth.user} paths).
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class AuthFlowTest {

    @Autowired
    private TestRestTemplate rest;

    /**
     * Reads the accessToken entry from the JSON login response.
     */
    private String signIn(String username, String password) {
        return (String) rest.postForObject("/user/login", Map.of("username", username, "password", password), Map.class)
                .get("accessToken");
    }

    /**
     * A null token or OTP leaves that header out, which is how the tests cover requests missing
     * either one.
     */
    private ResponseEntity<String> get(String path, String token, String otp) {
        HttpHeaders headers = new HttpHeaders();
        if (token != null) {
            headers.setBearerAuth(token);
        }
        if (otp != null) {
            headers.set("OTP", otp);
        }
        return rest.exchange(path, HttpMethod.GET, new HttpEntity<>(headers), String.class);
    }

    @Test
    void signInTokenReachesHandlerWithUser() {
        // /user/test/me answers with the current user's id, which is 1 for admin.
        assertThat(get("/user/test/me", signIn("admin", "admin123"), null).getBody()).isEqualTo("1");
        // A wrong password is refused with 400, not a token.
        assertThat(rest.postForEntity("/user/login", Map.of("username", "admin", "password", "x"), String.class)
                .getStatusCodeValue()).isEqualTo(400);
    }

    @Test
    void withoutTokenRefused() {
        ResponseEntity<String> response = get("/user/test/me", null, null);
        assertThat(response.getStatusCodeValue()).isEqualTo(400);
        assertThat(response.getBody()).contains("访问令牌无效");
        // An invented token string gets the same message as a request with no token at all.
        assertThat(get("/user/test/me", "user.a.99999999999.e30.bad", null).getBody()).contains("访问令牌无效");
    }

    @Test
    void permissionKeyRequired() {
        // admin passes the permission check on /user/test/region, while reader is refused with
        // 400.
        assertThat(get("/user/test/region", signIn("admin", "admin123"), null).getBody()).isEqualTo("ok");
        ResponseEntity<String> response = get("/user/test/region", signIn("reader", "reader123"), null);
        assertThat(response.getStatusCodeValue()).isEqualTo(400);
        assertThat(response.getBody()).contains("没有操作权限");
    }

    @Test
    void otpRequiredAndLogged() {
        String token = signIn("admin", "admin123");
        assertThat(get("/user/test/otp/a", token, null).getBody()).contains("需要双因素认证");
        // This picks a code that is certain to be wrong: 111111 if the current code happens to be
        // 000000, otherwise 000000.
        assertThat(get("/user/test/otp/a", token, "000000".equals(UserStub.otp("admin-otp-secret",
                System.currentTimeMillis())) ? "111111" : "000000").getBody()).contains("双因素认证失败");
        // With the current code, the handler runs, returns "logged" and records an entry.
        assertThat(get("/user/test/otp/logged", token, UserStub.otp("admin-otp-secret", System.currentTimeMillis()))
                .getBody()).isEqualTo("logged");
        List<Map<String, Object>> logs = rest.getForObject("/inside/operationLog", List.class);
        // userId is compared with 1 because small JSON numbers read into a Map become Integer. The
        // params show the wrapper's JSON form of the one argument.
        assertThat(logs).anySatisfy(log -> assertThat(log).containsEntry("operationContent", "测试操作")
                .containsEntry("userId", 1).containsEntry("operationParams", "[\"logged\"]"));
    }
}
