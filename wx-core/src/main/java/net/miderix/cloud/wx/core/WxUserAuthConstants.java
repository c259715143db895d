package net.miderix.cloud.wx.core;

/**
 * 微信用户鉴权相关常量.
 *
 */
public interface WxUserAuthConstants {

    /**
     * openId缓存key.
     */
    String OPEN_ID = "openId";

    /**
     * unionId缓存key.
     */
    String UNION_ID = "unionId";

    /**
     * appId缓存key.
     */
    String APP_ID = "appId";

    /**
     * 用户头像缓存key.
     */
    String AVATAR_URL = "avatarUrl";

    /**
     * 用户昵称.
     */
    String NICK_NAME = "nickName";

    /**
     * 用户是否已激活.
     */
    String ACTIVATED = "activated";

}
