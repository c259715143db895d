/*
 * Exposes WeChat user login log records under /inside/wxUserLoginLog entirely through BaseApi.
 * Unlike the app and user controllers, it uses a Long id, and it adds no methods of its own beyond
 * wiring in the service.
 */
package net.miderix.cloud.wx.provider.inside.controller;

import io.swagger.v3.oas.annotations.tags.Tag;

import net.miderix.cloud.server.api.rest.controller.BaseApi;
import net.miderix.cloud.wx.core.api.WxUserLoginLogApi;
import net.miderix.cloud.wx.core.domain.WxUserLoginLogDTO;
import net.miderix.cloud.wx.core.searchparams.WxUserLoginLogSearchParams;
import net.miderix.cloud.wx.service.entity.WxUserLoginLog;
import net.miderix.cloud.wx.service.service.WxUserLoginLogService;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 微信用户登录记录接口实现
 **/
@Tag(name = "微信用户登录记录")
@RestController("/inside/wxUserLoginLog")
@RequestMapping("/inside/wxUserLoginLog")
public class WxUserLoginLogController
        extends BaseApi<WxUserLoginLogDTO, Long, WxUserLoginLogSearchParams, WxUserLoginLog, WxUserLoginLogService>
        implements WxUserLoginLogApi {

    /**
     * Gives BaseApi the service that backs the inherited endpoints.
     */
    public WxUserLoginLogController(WxUserLoginLogService service) {
        super(service);
    }

}
