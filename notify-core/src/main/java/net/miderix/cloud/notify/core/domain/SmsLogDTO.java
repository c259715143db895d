/*
 * One sent SMS per receiver: template, receiver, filled content, send time, and the manufacturer
 * and its template id used.
 */
package net.miderix.cloud.notify.core.domain;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * 短信发送记录
 */
@Data
public class SmsLogDTO {

    private Long smsLogId;

    private String templateKey;

    private String receive;

    private String content;

    private LocalDateTime sendTime;

    private String manufacturerId;

    private String manufacturerName;

    private String manufacturerTemplateId;
}
