/*
 * Builds mini-program clients from stored app records for the shared manager base, which the
 * constructor binds to the MINI_APP type. Each build copies app id, secret, token and AES key into
 * a fresh default config and wraps it in a new client.
 */
package net.miderix.cloud.wx.service.service.impl;

import cn.binarywang.wx.miniapp.api.WxMaService;
import cn.binarywang.wx.miniapp.api.impl.WxMaServiceImpl;
import cn.binarywang.wx.miniapp.config.impl.WxMaDefaultConfigImpl;

import net.miderix.cloud.wx.core.enums.WxAppType;
import net.miderix.cloud.wx.service.entity.WxApp;
import net.miderix.cloud.wx.service.service.WxMaManagerService;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * 小程序客户端管理.
 */
@Service
public class WxMaManagerServiceImpl extends AbstractWxManagerService<WxMaService> implements WxMaManagerService {

    public WxMaManagerServiceImpl() {
        super(WxAppType.MINI_APP);
    }

    @Override
    protected WxMaService build(WxApp app) {
        WxMaDefaultConfigImpl config = new WxMaDefaultConfigImpl();
        config.setAppid(app.getAppId());
        config.setSecret(app.getSecret());
        config.setToken(app.getToken());
        config.setAesKey(app.getAesKey());
        // The config takes the format as a string, so the enum's name() is passed. A null format
        // is passed on as null rather than dereferenced.
        config.setMsgDataFormat(app.getMsgDataFormat() == null ? null : app.getMsgDataFormat().name());
        if (StringUtils.isNotBlank(apiHostUrl)) {
            config.setApiHostUrl(apiHostUrl);
        }
        WxMaService service = new WxMaServiceImpl();
        service.setWxMaConfig(config);
        return service;
    }
}
