/*
 * Builds official-account (MP) clients from stored app records for the shared manager base, which
 * the constructor binds to the MP type. Each build copies app id, secret, token and AES key into a
 * fresh default config and wraps it in a new client.
 */
package net.miderix.cloud.wx.service.service.impl;

import me.chanjar.weixin.mp.api.WxMpService;
import me.chanjar.weixin.mp.api.impl.WxMpServiceImpl;
import me.chanjar.weixin.mp.config.WxMpHostConfig;
import me.chanjar.weixin.mp.config.impl.WxMpDefaultConfigImpl;

import net.miderix.cloud.wx.core.enums.WxAppType;
import net.miderix.cloud.wx.service.entity.WxApp;
import net.miderix.cloud.wx.service.service.WxMpManagerService;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * 公众号客户端管理.
 */
@Service
public class WxMpManagerServiceImpl extends AbstractWxManagerService<WxMpService> implements WxMpManagerService {

    public WxMpManagerServiceImpl() {
        super(WxAppType.MP);
    }

    @Override
    protected WxMpService build(WxApp app) {
        WxMpDefaultConfigImpl config = new WxMpDefaultConfigImpl();
        config.setAppId(app.getAppId());
        config.setSecret(app.getSecret());
        config.setToken(app.getToken());
        config.setAesKey(app.getAesKey());
        if (StringUtils.isNotBlank(apiHostUrl)) {
            // WxMpHostConfig takes three host URLs. The same apiHostUrl fills all three, and only
            // when it is non-blank.
            config.setHostConfig(new WxMpHostConfig(apiHostUrl, apiHostUrl, apiHostUrl));
        }
        WxMpService service = new WxMpServiceImpl();
        service.setWxMpConfigStorage(config);
        return service;
    }
}
