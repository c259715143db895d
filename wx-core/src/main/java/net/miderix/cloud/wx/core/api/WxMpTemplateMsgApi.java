package net.miderix.cloud.wx.core.api;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.security.SecurityRequirement;

import java.util.Map;

import net.miderix.cloud.wx.core.message.SendMsgResponse;
import net.miderix.cloud.wx.core.message.WxMpTemplateMessageSendRequest;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 微信公众号模板消息API
 *
 */
public interface WxMpTemplateMsgApi {

    /**
     * 发送订阅通知
     *
     * @param appId
     *            appId
     * @param request
     *            请求数据
     * @return 成员发送结果
     */
    @Operation(summary = "发送订阅通知", security = {
            @SecurityRequirement(name = "Authorization")
    })
    @PostMapping("/{appId}/sendMsg")
    Map<String, SendMsgResponse> sendMsg(@Parameter(description = "应用ID",
                                                    required = true) @PathVariable("appId") String appId,
                                         @Parameter(description = "请求数据",
                                                    required = true) @RequestBody WxMpTemplateMessageSendRequest request);

}
