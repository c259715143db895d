package net.miderix.cloud.wx.service.service;

import me.chanjar.weixin.mp.api.WxMpService;

/**
 * 每个公众号应用一个 WxJava 客户端 (按应用配置创建, 应用变更时丢弃).
 */
public interface WxMpManagerService {

    WxMpService getService(String appId);
}
