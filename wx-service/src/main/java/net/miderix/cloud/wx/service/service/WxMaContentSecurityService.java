/*
 * Checks an image URL or a text for one mini-program app, returning normally when no risk is
 * found.
 */
package net.miderix.cloud.wx.service.service;

/**
 * 小程序内容安全检查; 有风险时抛出 ContentSecurityCheckFailException.
 */
public interface WxMaContentSecurityService {

    void checkImage(String appId, String fileUrl);

    void checkMessage(String appId, String msg);
}
