package net.miderix.cloud.wx.core.entity;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Plain {@link IWxUserTokenInfo}, the class wx user tokens are read into.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class WxUserTokenInfo implements IWxUserTokenInfo {

    private String openId;

    private String unionId;

    private String appId;

    private String avatarUrl;

    private String nickName;

    private Boolean activated;
}
