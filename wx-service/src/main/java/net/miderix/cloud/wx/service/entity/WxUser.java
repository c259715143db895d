/*
 * One user of one app, stored in wx_user and passed directly as token info when tokens are issued.
 * On each login, WeChat's data is fetched into this entity, appId and lastLoginTime are set, and
 * the row is inserted or updated by openId.
 */
package net.miderix.cloud.wx.service.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.time.LocalDateTime;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.miderix.cloud.commons.entity.BaseEntity;
import net.miderix.cloud.core.dto.DefaultConvert;
import net.miderix.cloud.wx.core.domain.WxUserDTO;
import net.miderix.cloud.wx.core.entity.IWxUserTokenInfo;

/**
 * 微信用户 (一个应用下的一个openId); 可直接作为令牌信息.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("wx_user")
public class WxUser extends BaseEntity implements DefaultConvert<WxUserDTO>, IWxUserTokenInfo {

    @TableId(type = IdType.INPUT)
    private String openId;

    private String appId;

    /**
     * Copied from the app only when the user is first inserted at login.
     */
    private String appName;

    private String unionId;

    private String nickName;

    private String avatarUrl;

    /**
     * 手机号与小程序会话密钥, 由小程序登录写入, 不出现在DTO中.
     */
    private String phoneNumber;

    private String sessionKey;

    private LocalDateTime registryTime;

    /**
     * Set to now on each login and copied into that login's log as loginTime.
     */
    private LocalDateTime lastLoginTime;

    /**
     * Returned as-is in the login response.
     */
    private Boolean activated;

    private Long version;
}
