/*
 * Encrypted payload and its IV from a mini program, passed to registration and phone number lookup
 * in WxMaApi.
 */
package net.miderix.cloud.wx.core.domain;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.Data;

/**
 * 小程序加密信息请求 (以会话密钥解密).
 */
@Data
@Schema(name = "MaEncryptedData", description = "小程序加密信息请求")
public class MaEncryptedData {

    @Schema(description = "加密数据")
    private String encryptedData;

    @Schema(description = "加密算法的初始向量")
    private String iv;
}
