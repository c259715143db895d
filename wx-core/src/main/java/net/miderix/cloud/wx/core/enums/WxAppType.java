package net.miderix.cloud.wx.core.enums;

/**
 * 微信应用类型
 *
 */
public enum WxAppType {

    /**
     * 公众号应用
     */
    MP,

    /**
     * 小程序应用
     */
    MINI_APP,

    /**
     * 微信企业号应用
     */
    CP;
}
