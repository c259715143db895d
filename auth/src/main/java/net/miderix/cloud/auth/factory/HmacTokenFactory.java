/*
 * Issues and checks signed tokens of five dot-separated parts: factory name, kind, expiry in epoch
 * seconds, the info as Base64url JSON, and a Base64url HMAC-SHA256 over the first four parts keyed
 * by the configured secret. create builds the body and appends sign(body). Every accept and parse
 * method goes through payload, which refuses a token of another factory or kind, one past its
 * expiry, or one whose signature does not match. read then turns an accepted payload into
 * infoClass. Writing uses infoType, so only the properties of the info type travel in the token.
 */
package net.miderix.cloud.auth.factory;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import net.miderix.cloud.commons.exception.AccessTokenInvalidException;
import net.miderix.cloud.commons.exception.RefreshTokenInvalidException;
import net.miderix.cloud.commons.ip.IpUtils;
import net.miderix.commons.exception.ApplicationException;

/**
 * Signed, self-contained tokens {@code name.kind.expiry.payload.signature}: the payload is the info as JSON (only
 * the properties of the info type), the signature an HMAC-SHA256 of the rest.
 */
public class HmacTokenFactory<T> implements TokenFactory<T> {

    /**
     * Kind part of access tokens; payload compares it with the second part, so an access token is
     * never accepted as a refresh token.
     */
    private static final String ACCESS = "a";

    private static final String REFRESH = "r";

    /**
     * Reading ignores JSON properties that infoClass lacks, instead of failing on them.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    private final String name;

    private final Class<T> infoType;

    private final Class<? extends T> infoClass;

    private final TokenProperties properties;

    /**
     * @param name      name of the factory, part of each token so that factories refuse each other's tokens
     * @param infoType  the info type tokens are created for
     * @param infoClass the class parsed tokens are read into
     */
    public HmacTokenFactory(String name, Class<T> infoType, Class<? extends T> infoClass, TokenProperties properties) {
        this.name = name;
        this.infoType = infoType;
        this.infoClass = infoClass;
        this.properties = properties;
    }

    @Override
    public Class<T> getInfoType() {
        return infoType;
    }

    @Override
    public String createAccessToken(T info) {
        return create(ACCESS, info, getAccessTokenExpiresIn());
    }

    @Override
    public String createRefreshToken(T info) {
        return create(REFRESH, info, getRefreshTokenExpiresIn());
    }

    @Override
    public long getAccessTokenExpiresIn() {
        return properties.getAccessTokenTtl().getSeconds();
    }

    @Override
    public long getRefreshTokenExpiresIn() {
        return properties.getRefreshTokenTtl().getSeconds();
    }

    @Override
    public boolean acceptAccessToken(String token) {
        return payload(ACCESS, token) != null;
    }

    @Override
    public boolean acceptRefreshToken(String token) {
        return payload(REFRESH, token) != null;
    }

    @Override
    public boolean acceptIp(String ip) {
        // An empty allow list accepts any address; otherwise an address that is not a literal IP
        // is refused by inList.
        return properties.getAllowIpRanges().isEmpty() || IpUtils.inList(properties.getAllowIpRanges(), ip);
    }

    @Override
    public T parseByAccessToken(String token) {
        String payload = payload(ACCESS, token);
        if (payload == null) {
            throw new AccessTokenInvalidException();
        }
        return read(payload);
    }

    @Override
    public T parseByRefreshToken(String token) {
        String payload = payload(REFRESH, token);
        if (payload == null) {
            throw new RefreshTokenInvalidException();
        }
        return read(payload);
    }

    private String create(String kind, T info, long expiresIn) {
        try {
            // Expiry is the current second plus expiresIn: at second 1000 with a TTL of 7200 s it
            // is 8200, and a negative TTL gives an expiry that has already passed.
            String body = name + "." + kind + "." + (System.currentTimeMillis() / 1000 + expiresIn) + "."
                    + Base64.getUrlEncoder().withoutPadding().encodeToString(MAPPER.writerFor(infoType).writeValueAsBytes(info));
            // The signature covers name, kind, expiry and payload, so changing any of them makes
            // payload refuse the token.
            return body + "." + sign(body);
        } catch (Exception e) {
            throw new ApplicationException(e);
        }
    }

    /**
     * The payload of a well-signed, unexpired token of this factory and kind, else null.
     */
    private String payload(String kind, String token) {
        // A null token yields zero parts and fails the length check. Unpadded Base64url never
        // contains a dot, so a well-formed token splits into exactly five parts.
        String[] parts = token == null ? new String[0] : token.split("\\.");
        // The expiry must be 1 to 18 digits so that parseLong cannot overflow. A token expiring at
        // 8200 is refused from second 8200 on.
        if (parts.length != 5 || !name.equals(parts[0]) || !kind.equals(parts[1]) || !parts[2].matches("\\d{1,18}")
                || Long.parseLong(parts[2]) <= System.currentTimeMillis() / 1000) {
            return null;
        }
        String body = token.substring(0, token.lastIndexOf('.'));
        // The recomputed signature of the first four parts, exactly as they appear in the token,
        // is compared with the fifth using MessageDigest.isEqual, whose running time does not
        // depend on where the arrays first differ.
        return MessageDigest.isEqual(sign(body).getBytes(StandardCharsets.US_ASCII), parts[4].getBytes(StandardCharsets.US_ASCII))
                ? parts[3] : null;
    }

    private T read(String payload) {
        try {
            // Base64 or JSON errors surface as ApplicationException, not as the token-invalid
            // exceptions.
            return MAPPER.readValue(Base64.getUrlDecoder().decode(payload), infoClass);
        } catch (Exception e) {
            throw new ApplicationException(e);
        }
    }

    private String sign(String body) {
        try {
            // A new Mac is built and keyed with the UTF-8 bytes of the secret on every call.
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(properties.getSecret().getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(mac.doFinal(body.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new ApplicationException(e);
        }
    }
}
