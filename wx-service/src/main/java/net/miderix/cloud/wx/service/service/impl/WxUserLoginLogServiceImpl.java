package net.miderix.cloud.wx.service.service.impl;

import net.miderix.cloud.server.service.impl.BaseServiceImpl;
import net.miderix.cloud.wx.core.searchparams.WxUserLoginLogSearchParams;
import net.miderix.cloud.wx.service.entity.WxUserLoginLog;
import net.miderix.cloud.wx.service.mapper.WxUserLoginLogMapper;
import net.miderix.cloud.wx.service.service.WxUserLoginLogService;

import org.springframework.stereotype.Service;

/**
 * 微信用户登录记录服务实现.
 */
@Service
public class WxUserLoginLogServiceImpl
        extends BaseServiceImpl<WxUserLoginLogMapper, WxUserLoginLog, Long, WxUserLoginLogSearchParams>
        implements WxUserLoginLogService {
}
