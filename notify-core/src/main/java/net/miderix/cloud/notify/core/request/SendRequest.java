/*
 * Consumed by sendMails and sendMsgList; the SMS sender joins all receivers into one platform
 * request, while the mail sender builds one message per receiver.
 */
package net.miderix.cloud.notify.core.request;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import lombok.Data;

/**
 * 发送请求: 模板, 接收方 (手机号或邮箱) 与模板参数
 */
@Data
public class SendRequest {

    @Schema(description = "模板唯一标识")
    private String templateKey;

    @Schema(description = "接收方列表")
    private List<String> receivers;

    @Schema(description = "模板参数, 填充模板中的 ${key}")
    private Map<String, String> params = new LinkedHashMap<>();
}
