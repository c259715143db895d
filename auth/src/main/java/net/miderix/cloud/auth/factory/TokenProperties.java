package net.miderix.cloud.auth.factory;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * Token settings ({@code auth.token}); the secret must be the same in every service that reads the tokens.
 */
@Data
@ConfigurationProperties(prefix = "auth.token")
public class TokenProperties {

    /**
     * HMAC key of the token signatures.
     */
    private String secret;

    private Duration accessTokenTtl = Duration.ofHours(2);

    private Duration refreshTokenTtl = Duration.ofDays(7);

    /**
     * Addresses or CIDR ranges tokens may be used from; empty allows every address.
     */
    private List<String> allowIpRanges = new ArrayList<>();
}
