package net.miderix.cloud.wx.core.entity;

/**
 * 微信用户账号相关信息
 *
 */
public interface IWxUserTokenInfo {

    /**
     * 获取openId
     *
     * @return openId
     */
    String getOpenId();

    /**
     * 获取unionId
     *
     * @return unionId
     */
    String getUnionId();

    /**
     * 获取appId
     *
     * @return appId
     */
    String getAppId();

    /**
     * 获取头像
     *
     * @return 头像
     */
    String getAvatarUrl();

    /**
     * 获取昵称
     *
     * @return 昵称
     */
    String getNickName();

    /**
     * 获取是否已激活
     *
     * @return 是否已激活
     */
    Boolean getActivated();
}
