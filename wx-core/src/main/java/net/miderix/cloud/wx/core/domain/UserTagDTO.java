/*
 * A user tag as an id and name pair, used in WxUserDTO's tag collection.
 */
package net.miderix.cloud.wx.core.domain;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.Data;

/**
 * 用户标签.
 */
@Data
@Schema(name = "UserTagDTO", description = "用户标签")
public class UserTagDTO {

    @Schema(description = "标签ID")
    private Long tagId;

    @Schema(description = "标签名称")
    private String tagName;
}
