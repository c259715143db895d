/*
 * Stores one WeChat app of any type, with its access settings, in wx_app. The manager services
 * read it to build an API client and refuse it unless enable is true and the type matches their
 * own.
 */
package net.miderix.cloud.wx.service.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.miderix.cloud.commons.entity.BaseEntity;
import net.miderix.cloud.core.dto.DefaultConvert;
import net.miderix.cloud.wx.core.domain.WxAppDTO;
import net.miderix.cloud.wx.core.enums.WxAppType;
import net.miderix.cloud.wx.core.enums.WxMsgDataFormat;

/**
 * 微信应用 (公众号、小程序、企业微信应用) 及其接入配置.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("wx_app")
public class WxApp extends BaseEntity implements DefaultConvert<WxAppDTO> {

    /**
     * Supplied by the caller rather than generated; every user, login log and client cache entry
     * refers to the app by this key.
     */
    @TableId(type = IdType.INPUT)
    private String appId;

    private String appName;

    private WxAppType wxAppType;

    /**
     * A null value counts as disabled, because client lookup only accepts Boolean.TRUE.
     */
    private Boolean enable;

    private String secret;

    private String token;

    private String aesKey;

    private WxMsgDataFormat msgDataFormat;

    private String corpId;

    private Integer agentId;
}
