/*
 * Binds the shared control panel endpoints to the official-account login service under
 * /wx/mp/controlPanel, so login is served at GET /wx/mp/controlPanel/{appId}/login/{code}. The
 * class-level transaction rolls back on any Exception, including checked ones.
 */
package net.miderix.cloud.wx.provider.wx.controller.mp;

import io.swagger.v3.oas.annotations.tags.Tag;

import net.miderix.cloud.wx.provider.wx.controller.AbstractWxControlPanelController;
import net.miderix.cloud.wx.service.service.WxMpLoginService;
import net.miderix.cloud.wx.service.service.WxUserService;

import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 公众号控制面板控制接口.
 */
@Tag(name = "公众号-控制面板")
@RestController("/wx/mp/controlPanel")
@RequestMapping("/wx/mp/controlPanel")
@Transactional(rollbackFor = Exception.class)
public class ControlPanelController extends AbstractWxControlPanelController<WxMpLoginService> {

    /**
     * 构造方法.
     *
     * @param wxUserService
     *         微信用户接口
     * @param loginService
     *         登录接口
     */
    public ControlPanelController(WxUserService wxUserService, WxMpLoginService loginService) {
        // Both services go straight to the base class fields.
        super(wxUserService, loginService);
    }
}
