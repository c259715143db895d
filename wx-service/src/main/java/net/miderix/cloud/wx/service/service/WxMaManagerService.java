package net.miderix.cloud.wx.service.service;

import cn.binarywang.wx.miniapp.api.WxMaService;

/**
 * 每个小程序应用一个 WxJava 客户端 (按应用配置创建, 应用变更时丢弃).
 */
public interface WxMaManagerService {

    WxMaService getService(String appId);
}
