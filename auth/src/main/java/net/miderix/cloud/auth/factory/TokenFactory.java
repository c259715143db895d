package net.miderix.cloud.auth.factory;

/**
 * Creates and parses the access and refresh tokens of one token info type {@code T}.
 */
public interface TokenFactory<T> {

    Class<T> getInfoType();

    String createAccessToken(T info);

    String createRefreshToken(T info);

    /**
     * @return 访问令牌有效期(秒)
     */
    long getAccessTokenExpiresIn();

    /**
     * @return 刷新令牌有效期(秒)
     */
    long getRefreshTokenExpiresIn();

    boolean acceptAccessToken(String token);

    boolean acceptRefreshToken(String token);

    /**
     * Whether tokens of this factory may be used from the given address.
     */
    boolean acceptIp(String ip);

    /**
     * @throws net.miderix.cloud.commons.exception.AccessTokenInvalidException if the token is not accepted
     */
    T parseByAccessToken(String token);

    /**
     * @throws net.miderix.cloud.commons.exception.RefreshTokenInvalidException if the token is not accepted
     */
    T parseByRefreshToken(String token);
}
