/*
 * Holds one redirect path, with accessors and both constructors generated by Lombok.
 */
package net.miderix.cloud.wx.provider.wx.domain;

import io.swagger.v3.oas.annotations.media.Schema;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 授权信息.
 */
@AllArgsConstructor
@NoArgsConstructor
@Data
@Schema(name = "AuthorizeDTO", description = "授权信息")
public class AuthorizeDTO {

    /**
     * Lombok adds no null check here.
     */
    @Schema(description = "重定向路径")
    private String redirect;
}
