package net.miderix.cloud.wx.service.service;

/**
 * 公众号网页授权登录.
 */
public interface WxMpLoginService extends LoginService {
}
