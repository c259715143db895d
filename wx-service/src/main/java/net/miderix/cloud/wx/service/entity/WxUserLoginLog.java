/*
 * One row per login in wx_user_login_log. It is filled by copying the same-named properties of the
 * just-saved user, then adding the login time, IP and referer.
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
import net.miderix.cloud.wx.core.domain.WxUserLoginLogDTO;

/**
 * 微信用户登录记录.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("wx_user_login_log")
public class WxUserLoginLog extends BaseEntity implements DefaultConvert<WxUserLoginLogDTO> {

    /**
     * Generated on insert, so each login of the same openId gets its own row.
     */
    @TableId(type = IdType.ASSIGN_ID)
    private Long loginLogId;

    private String openId;

    private String appId;

    private String unionId;

    private String nickName;

    /**
     * Taken from the user's lastLoginTime, which login has just set.
     */
    private LocalDateTime loginTime;

    private Boolean activated;

    private String ip;

    /**
     * May be null; login stores whatever the caller passed.
     */
    private String referer;
}
