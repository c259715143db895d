/*
 * Takes WeChat Pay mini-program payment callbacks under /commons/notify/wx/miniApp. The inherited
 * handler does the work, and this class only supplies the MINI_APP service type.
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
@RestController("/commons/notify/wx/miniApp")
@Tag(name = "支付回调-微信-小程序")
@RequestMapping("/commons/notify/wx/miniApp")
public class WxPayMiniAppChannelNotifyController extends AbstractWxPayNotifyController {

    protected WxPayServiceType getWxPayServiceType() {
        return WxPayServiceType.MINI_APP;
    }
}
