/*
 * Base CRUD for WeChat apps, keyed by the caller-given appId string.
 */
package net.miderix.cloud.wx.service.service;

import net.miderix.cloud.server.service.BaseService;
import net.miderix.cloud.wx.core.searchparams.WxAppSearchParams;
import net.miderix.cloud.wx.service.entity.WxApp;

/**
 * 微信应用服务; 新增、修改、删除后发送 {@code wxAppChange} 消息.
 */
public interface WxAppService extends BaseService<WxApp, String, WxAppSearchParams> {

    /**
     * Gives the generic base its entity class.
     */
    @Override
    default Class<WxApp> getEntityClass() {
        return WxApp.class;
    }
}
