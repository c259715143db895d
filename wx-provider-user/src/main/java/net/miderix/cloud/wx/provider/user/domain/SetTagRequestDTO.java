package net.miderix.cloud.wx.provider.user.domain;

import io.swagger.v3.oas.annotations.media.Schema;
import lombok.Data;

import java.util.Collection;

/**
 * 设置标签数据请求
 *
 */
@Schema(name = "SetTagRequestDTO", description = "设置标签数据请求")
@Data
public class SetTagRequestDTO {

    /**
     * openId列表
     */
    @Schema(description = "openId列表")
    private Collection<String> openIds;

    /**
     * 标签ID列表
     */
    @Schema(description = "标签ID列表")
    private Collection<Long> tagIds;

}
