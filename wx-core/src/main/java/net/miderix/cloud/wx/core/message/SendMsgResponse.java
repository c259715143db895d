/*
 * Send outcome for one user; success is a primitive so it defaults to false, while errCode and
 * errMsg stay null unless set.
 */
package net.miderix.cloud.wx.core.message;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.Data;

/**
 * 单个用户的消息发送结果.
 */
@Data
@Schema(name = "SendMsgResponse", description = "消息发送结果")
public class SendMsgResponse {

    @Schema(description = "是否成功")
    private boolean success;

    @Schema(description = "错误码")
    private Integer errCode;

    @Schema(description = "错误信息")
    private String errMsg;
}
