package net.miderix.cloud.wx.core.api;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.security.SecurityRequirement;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 微信小程序内容安全性验证服务
 *
 */
public interface WxMaContentSecurityApi {
    /**
     * 校验一张图片是否含有违法违规内容
     *
     * @param appId
     *            应用ID
     * @param imageUrl
     *            图片网络地址
     */
    @Operation(summary = "校验一张图片是否含有违法违规内容", security = {
            @SecurityRequirement(name = "Authorization")
    })
    @PostMapping("/{appId}/checkImage")
    void checkImage(@Parameter(description = "应用ID",
                               required = true) @PathVariable("appId") String appId,
                    @Parameter(description = "图片网络地址", required = true) @RequestBody String imageUrl);

    /**
     * 检查一段文本是否含有违法违规内容
     *
     * @param appId
     *            应用ID
     * @param content
     *            文本内容
     */
    @Operation(summary = "检查一段文本是否含有违法违规内容", security = {
            @SecurityRequirement(name = "Authorization")
    })
    @PostMapping("/{appId}/checkMessage")
    void checkMessage(@Parameter(description = "应用ID",
                                 required = true) @PathVariable("appId") String appId,
                      @Parameter(description = "文本内容", required = true) @RequestBody String content);

}
