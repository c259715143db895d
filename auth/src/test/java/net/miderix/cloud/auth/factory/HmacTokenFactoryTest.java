/*
 * Exercises HmacTokenFactory with an interface info type and an implementing class. It covers
 * round trips of both token kinds and refusal of tokens of the other kind, another name or secret,
 * a swapped payload and malformed input. It also covers the expiry and address checks. The factory
 * helper sets only the access TTL and a single allowed range.
 */
package net.miderix.cloud.auth.factory;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import java.time.Duration;
import java.util.List;

import lombok.Data;

import net.miderix.cloud.commons.exception.AccessTokenInvalidException;
import net.miderix.cloud.commons.exception.RefreshTokenInvalidException;

import org.junit.jupiter.api.Test;

class HmacTokenFactoryTest {

    /**
     * The info type has only id, so id is the only property written into tokens.
     */
    public interface Info {
        Long getId();
    }

    @Data
    public static class InfoImpl implements Info {
        private Long id;

        /**
         * Exists only on InfoImpl, so it is not serialised and reads back as null.
         */
        private String notInToken;
    }

    private static TokenFactory<Info> factory(String name, String secret, Duration ttl) {
        TokenProperties properties = new TokenProperties();
        properties.setSecret(secret);
        properties.setAccessTokenTtl(ttl);
        // Only 10.x.x.x addresses pass acceptIp.
        properties.setAllowIpRanges(List.of("10.0.0.0/8"));
        return new HmacTokenFactory<>(name, Info.class, InfoImpl.class, properties);
    }

    private static InfoImpl info() {
        InfoImpl info = new InfoImpl();
        info.setId(7L);
        info.setNotInToken("x");
        return info;
    }

    @Test
    void parsesOwnTokensOnly() {
        TokenFactory<Info> factory = factory("user", "s", Duration.ofHours(1));
        String access = factory.createAccessToken(info());
        String refresh = factory.createRefreshToken(info());
        assertThat(factory.parseByAccessToken(access).getId()).isEqualTo(7L);
        // notInToken was "x" when the token was created but is null after parsing.
        assertThat(((InfoImpl) factory.parseByRefreshToken(refresh)).getNotInToken()).isNull();
        // kinds are not interchangeable
        assertThat(factory.acceptAccessToken(refresh)).isFalse();
        assertThat(factory.acceptRefreshToken(access)).isFalse();
        // another name or secret, a changed payload, garbage
        assertThat(factory("wx", "s", Duration.ofHours(1)).acceptAccessToken(access)).isFalse();
        assertThat(factory("user", "t", Duration.ofHours(1)).acceptAccessToken(access)).isFalse();
        // Keeps this token's name, kind, expiry and signature but takes the payload of another
        // token, so the signature no longer matches.
        String[] parts = access.split("\\.");
        assertThat(factory.acceptAccessToken(String.join(".", parts[0], parts[1], parts[2],
                factory.createAccessToken(new InfoImpl()).split("\\.")[3], parts[4]))).isFalse();
        assertThat(factory.acceptAccessToken("abc")).isFalse();
        assertThat(factory.acceptAccessToken(null)).isFalse();
        assertThatThrownBy(() -> factory.parseByAccessToken(refresh)).isInstanceOf(AccessTokenInvalidException.class);
        assertThatThrownBy(() -> factory.parseByRefreshToken(access)).isInstanceOf(RefreshTokenInvalidException.class);
    }

    @Test
    void refusesExpiredTokensAndOtherAddresses() {
        // A TTL of -1 s sets the expiry one second before creation, so the token is already
        // expired.
        TokenFactory<Info> factory = factory("user", "s", Duration.ofSeconds(-1));
        assertThat(factory.acceptAccessToken(factory.createAccessToken(info()))).isFalse();
        assertThat(factory.acceptIp("10.1.2.3")).isTrue();
        assertThat(factory.acceptIp("192.168.0.1")).isFalse();
    }
}
