package net.miderix.cloud.oauth.service.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

import net.miderix.cloud.core.dto.DefaultConvert;
import net.miderix.cloud.oauth.core.domain.OauthDTO;

/**
 * 第三方登录绑定 (unique per type and third-party id, and per type and user).
 */
@Data
@TableName("oauth")
public class Oauth implements DefaultConvert<OauthDTO> {

    @TableField("userId")
    private Long userId;

    @TableField("type")
    private String type;

    @TableField("thirdPartyId")
    private String thirdPartyId;
}
