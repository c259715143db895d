package net.miderix.cloud.oauth.core.domain;

import lombok.Data;

/**
 * 第三方登录信息: a user's binding to a third-party account of one type.
 */
@Data
public class OauthDTO {

    private Long userId;

    private String type;

    private String thirdPartyId;
}
