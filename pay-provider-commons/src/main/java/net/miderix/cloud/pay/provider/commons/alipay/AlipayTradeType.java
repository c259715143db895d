/*
 * Lists the Alipay trade types. The WAP notify controller returns WAP to name its channel.
 */
package net.miderix.cloud.pay.provider.commons.alipay;

/**
 * 支付宝交易类型
 *
 */
public enum AlipayTradeType {

    /**
     * APP支付
     */
    APP,

    /**
     * 电脑网站-PC-Web支付
     */
    PAGE,

    /**
     * 手机网站-H5支付
     */
    WAP,
    ;

}
