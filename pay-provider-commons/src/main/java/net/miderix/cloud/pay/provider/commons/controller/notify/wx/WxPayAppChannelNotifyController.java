/*
 * Takes WeChat Pay APP payment callbacks under /commons/notify/wx/app. The inherited handler does
 * the work, and this class only supplies the APP service type.
 */
package net.miderix.cloud.pay.provider.commons.controller.notify.wx;

import io.swagger.v3.oas.annotations.tags.Tag;

import net.miderix.cloud.pay.provider.basic.wx.WxPayServiceType;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * This string is the bean name and is unique per controller. The URL itself comes from
 * RequestMapping.
 */
@RestController("/commons/notify/wx/app")
@Tag(name = "支付回调-微信-app")
@RequestMapping("/commons/notify/wx/app")
public class WxPayAppChannelNotifyController extends AbstractWxPayNotifyController {

    protected WxPayServiceType getWxPayServiceType() {
        return WxPayServiceType.APP;
    }
}
