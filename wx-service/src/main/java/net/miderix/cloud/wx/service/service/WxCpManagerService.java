package net.miderix.cloud.wx.service.service;

import me.chanjar.weixin.cp.api.WxCpService;

/**
 * 每个企业微信应用一个 WxJava 客户端 (按应用配置创建, 应用变更时丢弃).
 */
public interface WxCpManagerService {

    WxCpService getService(String appId);
}
