/*
 * Static accessors for the wx user token info TokenContextHolder holds for the current request,
 * exposed as an Optional and as its app id and openId.
 */
package net.miderix.cloud.wx.auth;

import java.util.Optional;

import net.miderix.cloud.auth.context.TokenContextHolder;
import net.miderix.cloud.wx.core.entity.IWxUserTokenInfo;

/**
 * The wx user of the current request, as the token interceptor parsed it.
 */
public final class WxUserContextHandler {

    private WxUserContextHandler() {
    }

    public static Optional<IWxUserTokenInfo> getWxUserOptional() {
        return TokenContextHolder.getInfo(IWxUserTokenInfo.class);
    }

    public static String getAppId() {
        // Yields null, not an empty string, when no IWxUserTokenInfo is present or when its app id
        // is null.
        return getWxUserOptional().map(IWxUserTokenInfo::getAppId).orElse(null);
    }

    public static String getOpenId() {
        return getWxUserOptional().map(IWxUserTokenInfo::getOpenId).orElse(null);
    }
}
