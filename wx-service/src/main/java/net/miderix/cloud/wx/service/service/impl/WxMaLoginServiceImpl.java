/*
 * Handles mini-program login and the two encrypted-data calls that rely on it. fetch trades a
 * login code for openId, unionId and session key, returned in an unsaved WxUser. register and
 * getPhoneNumber both load the session key stored on the user and decrypt the payload through the
 * library. They then require the watermark appid to equal the requested appId and update the user
 * by openId. register also activates the user and returns a login response built from the re-read
 * record.
 */
package net.miderix.cloud.wx.service.service.impl;

import cn.binarywang.wx.miniapp.api.WxMaUserService;
import cn.binarywang.wx.miniapp.bean.Watermark;
import cn.binarywang.wx.miniapp.bean.WxMaJscode2SessionResult;
import cn.binarywang.wx.miniapp.bean.WxMaPhoneNumberInfo;
import cn.binarywang.wx.miniapp.bean.WxMaUserInfo;

import java.util.function.Function;
import java.util.function.Supplier;

import me.chanjar.weixin.common.error.WxErrorException;

import net.miderix.cloud.auth.factory.TokenFactory;
import net.miderix.cloud.wx.core.domain.LoginResponse;
import net.miderix.cloud.wx.core.domain.MaEncryptedData;
import net.miderix.cloud.wx.core.entity.IWxUserTokenInfo;
import net.miderix.cloud.wx.core.exception.MaEncryptedDataInvalidException;
import net.miderix.cloud.wx.core.exception.WxUserInvalidException;
import net.miderix.cloud.wx.service.entity.WxUser;
import net.miderix.cloud.wx.service.service.WxMaLoginService;
import net.miderix.cloud.wx.service.service.WxMaManagerService;

import org.springframework.lang.Nullable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 小程序登录: code2session 保存会话密钥; 注册 (资料) 与手机号用它解密, 数据须属于本应用.
 */
@Service
public class WxMaLoginServiceImpl extends AbstractLoginServiceImpl implements WxMaLoginService {

    private final WxMaManagerService managerService;

    public WxMaLoginServiceImpl(WxMaManagerService managerService) {
        this.managerService = managerService;
    }

    @Override
    protected WxUser fetch(String appId, String code) {
        // The client is looked up outside the try, so only WxErrorException from the code exchange
        // itself goes through the inherited codeError.
        WxMaUserService userService = managerService.getService(appId).getUserService();
        try {
            WxMaJscode2SessionResult session = userService.getSessionInfo(code);
            WxUser user = new WxUser();
            user.setOpenId(session.getOpenid());
            user.setUnionId(session.getUnionid());
            user.setSessionKey(session.getSessionKey());
            return user;
        } catch (WxErrorException e) {
            throw codeError(e);
        }
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public LoginResponse register(String appId, String openId, MaEncryptedData data,
            @Nullable TokenFactory<IWxUserTokenInfo> tokenFactory, String ip) {
        WxMaUserService userService = managerService.getService(appId).getUserService();
        // Decryption uses the session key stored on the user row. If the user is unknown or has no
        // stored key, the call fails before any decryption is tried.
        String sessionKey = sessionKey(appId, openId);
        WxMaUserInfo info = decrypt(appId, () -> userService.getUserInfo(sessionKey, data.getEncryptedData(), data.getIv()),
                WxMaUserInfo::getWatermark);
        // A fresh entity that carries only openId and the fields this call changes.
        WxUser update = new WxUser();
        update.setOpenId(openId);
        update.setNickName(info.getNickName());
        update.setAvatarUrl(info.getAvatarUrl());
        update.setUnionId(info.getUnionId());
        // Registering with valid decrypted profile data is what sets the user as activated.
        update.setActivated(true);
        wxUserService.updateById(update);
        // The user is read again after the update, so the response carries the new nickname,
        // avatar and unionId. A null tokenFactory goes through the inherited factory().
        return buildLoginResponse(wxUserService.findUser(appId, openId), factory(tokenFactory), ip);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public String getPhoneNumber(String appId, String openId, MaEncryptedData data) {
        WxMaUserService userService = managerService.getService(appId).getUserService();
        String sessionKey = sessionKey(appId, openId);
        WxMaPhoneNumberInfo info = decrypt(appId, () -> userService.getPhoneNoInfo(sessionKey, data.getEncryptedData(), data.getIv()),
                WxMaPhoneNumberInfo::getWatermark);
        WxUser update = new WxUser();
        update.setOpenId(openId);
        update.setPhoneNumber(info.getPhoneNumber());
        wxUserService.updateById(update);
        // The decrypted number is stored on the user and also returned to the caller.
        return info.getPhoneNumber();
    }

    private String sessionKey(String appId, String openId) {
        WxUser user = wxUserService.findUserOptional(appId, openId).orElseThrow(WxUserInvalidException::new);
        if (user.getSessionKey() == null) {
            throw new MaEncryptedDataInvalidException();
        }
        return user.getSessionKey();
    }

    private static <T> T decrypt(String appId, Supplier<T> decrypter, Function<T, Watermark> watermark) {
        T info;
        try {
            info = decrypter.get();
        } catch (RuntimeException e) {
            throw new MaEncryptedDataInvalidException();
        }
        // Rejects a null result, a missing watermark, or a watermark appid different from appId.
        // For example, data stamped for "wxB" fails a call for "wxA". appId is the receiver of
        // equals, so a null watermark appid also fails.
        if (info == null || watermark.apply(info) == null || !appId.equals(watermark.apply(info).getAppid())) {
            throw new MaEncryptedDataInvalidException();
        }
        return info;
    }
}
