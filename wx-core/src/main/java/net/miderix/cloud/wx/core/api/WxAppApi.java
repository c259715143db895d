package net.miderix.cloud.wx.core.api;

import net.miderix.cloud.commons.api.Api;
import net.miderix.cloud.wx.core.domain.WxAppDTO;
import net.miderix.cloud.wx.core.searchparams.WxAppSearchParams;

/**
 * 微信应用API
 *
 */
public interface WxAppApi extends Api<WxAppDTO, String, WxAppSearchParams> {
}
