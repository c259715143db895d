/*
 * Builds enterprise WeChat (CP) clients from stored app records for the shared manager base, which
 * the constructor binds to the CP app type. build copies corp id, secret, agent id, token and AES
 * key into a fresh default config and wraps it in a new client.
 */
package net.miderix.cloud.wx.service.service.impl;

import me.chanjar.weixin.cp.api.WxCpService;
import me.chanjar.weixin.cp.api.impl.WxCpServiceImpl;
import me.chanjar.weixin.cp.config.impl.WxCpDefaultConfigImpl;

import net.miderix.cloud.wx.core.enums.WxAppType;
import net.miderix.cloud.wx.service.entity.WxApp;
import net.miderix.cloud.wx.service.service.WxCpManagerService;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * 企业微信应用客户端管理.
 */
@Service
public class WxCpManagerServiceImpl extends AbstractWxManagerService<WxCpService> implements WxCpManagerService {

    public WxCpManagerServiceImpl() {
        super(WxAppType.CP);
    }

    @Override
    protected WxCpService build(WxApp app) {
        WxCpDefaultConfigImpl config = new WxCpDefaultConfigImpl();
        config.setCorpId(app.getCorpId());
        config.setCorpSecret(app.getSecret());
        config.setAgentId(app.getAgentId());
        config.setToken(app.getToken());
        config.setAesKey(app.getAesKey());
        // The inherited apiHostUrl replaces the library's base API URL only when it is non-blank;
        // otherwise the config keeps its default.
        if (StringUtils.isNotBlank(apiHostUrl)) {
            config.setBaseApiUrl(apiHostUrl);
        }
        WxCpService service = new WxCpServiceImpl();
        service.setWxCpConfigStorage(config);
        return service;
    }
}
