package net.miderix.cloud.wx.core.api;

import net.miderix.cloud.commons.api.Api;
import net.miderix.cloud.wx.core.domain.WxUserLoginLogDTO;
import net.miderix.cloud.wx.core.searchparams.WxUserLoginLogSearchParams;

/**
 * 用户登录日志API
 *
 */
public interface WxUserLoginLogApi extends Api<WxUserLoginLogDTO, Long, WxUserLoginLogSearchParams> {

}
