/*
 * Mail send config: which manufacturer sends a template, whether it is enabled, and its order
 * number.
 */
package net.miderix.cloud.notify.core.domain;

import lombok.Data;

/**
 * 邮件发送配置
 */
@Data
public class MailSendConfigDTO {

    private String templateKey;

    private String manufacturerId;

    private String manufacturerName;

    private Boolean enabled;

    private Integer orderNum;
}
