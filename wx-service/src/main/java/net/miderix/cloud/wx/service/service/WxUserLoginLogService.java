/*
 * Base CRUD for login records keyed by their Long ID; code login inserts one record per login.
 */
package net.miderix.cloud.wx.service.service;

import net.miderix.cloud.server.service.BaseService;
import net.miderix.cloud.wx.core.searchparams.WxUserLoginLogSearchParams;
import net.miderix.cloud.wx.service.entity.WxUserLoginLog;

/**
 * 微信用户登录记录服务.
 */
public interface WxUserLoginLogService extends BaseService<WxUserLoginLog, Long, WxUserLoginLogSearchParams> {

    /**
     * Gives the generic base its entity class.
     */
    @Override
    default Class<WxUserLoginLog> getEntityClass() {
        return WxUserLoginLog.class;
    }
}
