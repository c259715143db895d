// Stands in for the user service's sign-in, permission, OTP and operation-log side (not in this code): admin
// sign-in issuing tokens with the project's TokenFactory for the users set in stubs.user.users, permission checks
// from their keys, OTP checks (time-based codes from each user's secret) and an operation log kept in memory.
package stubs.user;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.LongStream;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import lombok.Data;

import net.miderix.cloud.auth.annotation.IgnoreLogin;
import net.miderix.cloud.auth.factory.TokenFactory;
import net.miderix.cloud.user.api.OtpCheckApi;
import net.miderix.cloud.user.api.PermissionCheckApi;
import net.miderix.cloud.user.core.api.AuthApi;
import net.miderix.cloud.user.core.api.UserApi;
import net.miderix.cloud.user.core.api.UserOperationLogApi;
import net.miderix.cloud.user.core.domain.OperationLogDTO;
import net.miderix.cloud.user.core.entity.IUserTokenInfo;
import net.miderix.cloud.user.core.entity.OtpCheckRequest;
import net.miderix.cloud.user.core.entity.PermissionCheckRequest;
import net.miderix.cloud.user.core.entity.UserTokenInfo;
import net.miderix.commons.exception.ApplicationException;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * User service stand-in; import this configuration (the user service does) to serve {@code POST /user/login},
 * {@code /inside/auth/*}, {@code /inside/user/{id}/hasPermission} and {@code /inside/operationLog} (add, list).
 */
@Configuration(proxyBeanMethods = false)
@EnableConfigurationProperties(UserStub.Users.class)
@Import({UserStub.LoginController.class, UserStub.AuthController.class, UserStub.UserController.class,
        UserStub.OperationLogController.class})
public class UserStub {

    /** Checks in this application go straight to the stand-in. */
    @Bean
    public PermissionCheckApi userStubPermissionCheckApi(AuthController controller) {
        return controller::permissionCheck;
    }

    @Bean
    public OtpCheckApi userStubOtpCheckApi(AuthController controller) {
        return controller::otpCheck;
    }

    /** 6-digit TOTP (HMAC-SHA1, 30 s steps) of the secret's UTF-8 bytes. */
    public static String otp(String secret, long timeMillis) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            byte[] hash = mac.doFinal(ByteBuffer.allocate(8).putLong(timeMillis / 30000).array());
            int offset = hash[hash.length - 1] & 0xf;
            int code = (ByteBuffer.wrap(hash, offset, 4).getInt() & 0x7fffffff) % 1000000;
            return String.format("%06d", code);
        } catch (Exception e) {
            throw new ApplicationException(e);
        }
    }

    @Data
    @ConfigurationProperties(prefix = "stubs.user")
    public static class Users {

        private List<User> users = new ArrayList<>();

        Optional<User> find(Long userId) {
            return users.stream().filter(user -> user.getUserId().equals(userId)).findFirst();
        }
    }

    @Data
    public static class User {

        private Long userId;

        private String username;

        private String password;

        private String otpSecret;

        private List<String> permissions = new ArrayList<>();
    }

    @RestController
    @RequestMapping("/user")
    static class LoginController {

        private final Users users;

        private final TokenFactory<IUserTokenInfo> tokenFactory;

        LoginController(Users users, TokenFactory<IUserTokenInfo> tokenFactory) {
            this.users = users;
            this.tokenFactory = tokenFactory;
        }

        /** Body {@code {"username","password"}}; answers the user id and its tokens. */
        @IgnoreLogin
        @PostMapping("/login")
        public Map<String, Object> login(@RequestBody Map<String, String> body) {
            User user = users.getUsers().stream().filter(u -> u.getUsername().equals(body.get("username"))
                    && u.getPassword().equals(body.get("password"))).findFirst()
                    .orElseThrow(() -> new ApplicationException("用户名或密码错误"));
            UserTokenInfo info = new UserTokenInfo(user.getUserId());
            return Map.of("userId", user.getUserId(), "accessToken", tokenFactory.createAccessToken(info),
                    "refreshToken", tokenFactory.createRefreshToken(info), "expiresIn", tokenFactory.getAccessTokenExpiresIn());
        }
    }

    @RestController
    @RequestMapping("/inside/auth")
    static class AuthController implements AuthApi {

        private final Users users;

        AuthController(Users users) {
            this.users = users;
        }

        @Override
        public boolean permissionCheck(PermissionCheckRequest checkRequest) {
            return users.find(checkRequest.getUserId()).map(User::getPermissions)
                    .filter(keys -> checkRequest.getPermissionKeys().stream().anyMatch(keys::contains)).isPresent();
        }

        /** Accepts the code of the current, previous or next time step. */
        @Override
        public boolean otpCheck(OtpCheckRequest checkRequest) {
            long now = System.currentTimeMillis();
            return users.find(checkRequest.getUserId()).map(User::getOtpSecret).filter(secret -> !secret.isEmpty())
                    .filter(secret -> LongStream.of(-30000, 0, 30000)
                            .anyMatch(shift -> otp(secret, now + shift).equals(checkRequest.getOtp()))).isPresent();
        }
    }

    @RestController
    @RequestMapping("/inside/user")
    static class UserController implements UserApi {

        private final AuthController authController;

        UserController(AuthController authController) {
            this.authController = authController;
        }

        @Override
        public boolean hasPermission(Long userId, List<String> permissionKeys) {
            PermissionCheckRequest checkRequest = new PermissionCheckRequest();
            checkRequest.setUserId(userId);
            checkRequest.setPermissionKeys(permissionKeys);
            return authController.permissionCheck(checkRequest);
        }
    }

    @RestController
    @RequestMapping("/inside/operationLog")
    static class OperationLogController implements UserOperationLogApi {

        private final List<OperationLogDTO> logs = new CopyOnWriteArrayList<>();

        @Override
        public void add(OperationLogDTO dto) {
            if (dto.getOperationTime() == null) {
                dto.setOperationTime(LocalDateTime.now());
            }
            logs.add(dto);
        }

        /** The kept entries, oldest first. */
        @GetMapping
        public Collection<OperationLogDTO> list() {
            return logs;
        }
    }
}
