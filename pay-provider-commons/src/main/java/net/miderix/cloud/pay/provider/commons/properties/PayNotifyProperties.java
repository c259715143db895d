package net.miderix.cloud.pay.provider.commons.properties;

import java.util.HashMap;
import java.util.Map;

import com.alipay.api.AlipayConfig;
import com.github.binarywang.wxpay.config.WxPayConfig;

import lombok.Data;

import net.miderix.cloud.pay.provider.basic.wx.WxPayServiceType;
import net.miderix.cloud.pay.provider.commons.alipay.AlipayTradeType;

import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * Merchant settings the notify endpoints verify with, per WeChat Pay service type and Alipay trade type.
 */
@Data
@ConfigurationProperties("pay")
public class PayNotifyProperties {

    /**
     * 微信支付商户配置 (appId, mchId, mchKey, signType).
     */
    private Map<WxPayServiceType, WxPayConfig> wx = new HashMap<>();

    /**
     * 支付宝应用配置 (appId, alipayPublicKey, charset, signType).
     */
    private Map<AlipayTradeType, AlipayConfig> alipay = new HashMap<>();
}
