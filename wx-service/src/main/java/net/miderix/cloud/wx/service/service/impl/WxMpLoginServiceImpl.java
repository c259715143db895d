/*
 * Turns an official-account web authorization code into an unsaved WxUser. fetch exchanges the
 * code for an OAuth2 access token and copies openId and unionId from it. Only when the granted
 * scope includes snsapi_userinfo does it make a second call to fetch profile data.
 */
package net.miderix.cloud.wx.service.service.impl;

import me.chanjar.weixin.common.bean.WxOAuth2UserInfo;
import me.chanjar.weixin.common.bean.oauth2.WxOAuth2AccessToken;
import me.chanjar.weixin.common.error.WxErrorException;
import me.chanjar.weixin.common.service.WxOAuth2Service;

import net.miderix.cloud.wx.service.entity.WxUser;
import net.miderix.cloud.wx.service.service.WxMpLoginService;
import net.miderix.cloud.wx.service.service.WxMpManagerService;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * 公众号网页授权登录: code 换取 openId; snsapi_userinfo 授权时同时取得资料 (用户即激活).
 */
@Service
public class WxMpLoginServiceImpl extends AbstractLoginServiceImpl implements WxMpLoginService {

    private final WxMpManagerService managerService;

    public WxMpLoginServiceImpl(WxMpManagerService managerService) {
        this.managerService = managerService;
    }

    @Override
    protected WxUser fetch(String appId, String code) {
        WxOAuth2Service oauth2Service = managerService.getService(appId).getOAuth2Service();
        try {
            WxOAuth2AccessToken token = oauth2Service.getAccessToken(code);
            WxUser user = new WxUser();
            user.setOpenId(token.getOpenId());
            user.setUnionId(token.getUnionId());
            // StringUtils.contains returns false for a null scope, so a missing scope is handled
            // like a base-only grant and no profile call is made.
            if (StringUtils.contains(token.getScope(), "snsapi_userinfo")) {
                // The profile is requested with the zh_CN language code. Nickname and head image
                // URL are copied and the user is set as activated, which the base-only path leaves
                // unset.
                WxOAuth2UserInfo info = oauth2Service.getUserInfo(token, "zh_CN");
                user.setNickName(info.getNickname());
                user.setAvatarUrl(info.getHeadImgUrl());
                user.setActivated(true);
            }
            return user;
        } catch (WxErrorException e) {
            throw codeError(e);
        }
    }
}
