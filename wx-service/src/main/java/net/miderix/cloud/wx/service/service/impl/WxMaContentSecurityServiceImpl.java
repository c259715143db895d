/*
 * Runs mini-program content checks for a given app and turns any non-pass into
 * ContentSecurityCheckFailException. checkImage and checkMessage each wrap one library call in a
 * Check lambda. check then looks up the app's security-check service, runs the lambda and maps the
 * outcome.
 */
package net.miderix.cloud.wx.service.service.impl;

import cn.binarywang.wx.miniapp.api.WxMaSecCheckService;

import me.chanjar.weixin.common.error.WxErrorException;

import net.miderix.cloud.wx.core.exception.ContentSecurityCheckFailException;
import net.miderix.cloud.wx.service.service.WxMaContentSecurityService;
import net.miderix.cloud.wx.service.service.WxMaManagerService;

import org.springframework.stereotype.Service;

/**
 * 小程序内容安全检查 (WeChat 87014 = 有风险); 图片只接受 http(s) 地址.
 */
@Service
public class WxMaContentSecurityServiceImpl implements WxMaContentSecurityService {

    /**
     * Lets the lambdas throw the library's checked WxErrorException, which the java.util.function
     * types cannot.
     */
    private interface Check {
        boolean check(WxMaSecCheckService service) throws WxErrorException;
    }

    private final WxMaManagerService managerService;

    public WxMaContentSecurityServiceImpl(WxMaManagerService managerService) {
        this.managerService = managerService;
    }

    @Override
    public void checkImage(String appId, String fileUrl) {
        if (!fileUrl.matches("(?i)https?://.+")) {
            throw new ContentSecurityCheckFailException();
        }
        check(appId, service -> service.checkImage(fileUrl));
    }

    @Override
    public void checkMessage(String appId, String msg) {
        check(appId, service -> service.checkMessage(msg));
    }

    private void check(String appId, Check check) {
        boolean passed;
        try {
            passed = check.check(managerService.getService(appId).getSecCheckService());
        } catch (WxErrorException e) {
            // Only error code 87014 counts as a failed check. Any other API error is rethrown
            // through AbstractWxManagerService.error.
            if (e.getError().getErrorCode() != 87014) {
                throw AbstractWxManagerService.error(e);
            }
            passed = false;
        }
        if (!passed) {
            throw new ContentSecurityCheckFailException();
        }
    }
}
