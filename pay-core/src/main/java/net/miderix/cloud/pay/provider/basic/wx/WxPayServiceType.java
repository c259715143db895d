package net.miderix.cloud.pay.provider.basic.wx;

/**
 * 微信支付渠道: picks the WeChat Pay merchant settings of a channel.
 */
public enum WxPayServiceType {
    /** APP支付 */
    APP,
    /** H5支付 */
    H5,
    /** 公众号JSAPI支付 */
    JSAPI,
    /** 小程序支付 */
    MINI_APP,
    /** Native扫码支付 */
    NATIVE
}
