/*
 * Takes Alipay WAP payment callbacks at URL. AbstractAlipayNotifyController does the handling, and
 * this subclass only returns the WAP trade type.
 */
package net.miderix.cloud.pay.provider.commons.controller.notify.alipay;

import io.swagger.v3.oas.annotations.tags.Tag;

import net.miderix.cloud.pay.provider.commons.alipay.AbstractAlipayNotifyController;
import net.miderix.cloud.pay.provider.commons.alipay.AlipayTradeType;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * This value sets the Spring bean name, not a path, and it must be unique among beans. The request
 * path comes from RequestMapping.
 */
@RestController("/commons/notify/alipay/wap")
@Tag(name = "支付回调-支付宝-wap")
@RequestMapping(AlipayWapChannelNotifyController.URL)
public class AlipayWapChannelNotifyController extends AbstractAlipayNotifyController {

    /** 请求路径 */
    public static final String URL = "/commons/notify/alipay/wap";

    /**
     * The base controller uses the returned type to know which Alipay channel the callback belongs
     * to.
     */
    @Override
    protected AlipayTradeType getAlipayTradeType() {
        return AlipayTradeType.WAP;
    }
}
