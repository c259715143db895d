package net.miderix.cloud.user.auth;

import java.util.Optional;

import net.miderix.cloud.auth.context.TokenContextHolder;
import net.miderix.cloud.user.core.entity.IUserTokenInfo;

/**
 * The admin user of the current request, as the token interceptor parsed it.
 */
public final class UserContextHandler {

    private UserContextHandler() {
    }

    public static Optional<IUserTokenInfo> getUserOptional() {
        return TokenContextHolder.getInfo(IUserTokenInfo.class);
    }

    public static IUserTokenInfo getUser() {
        return getUserOptional().orElse(null);
    }

    public static Long getUserId() {
        return getUserOptional().map(IUserTokenInfo::getUserId).orElse(null);
    }
}
