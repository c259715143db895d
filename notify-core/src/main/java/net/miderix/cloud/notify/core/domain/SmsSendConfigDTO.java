/*
 * SMS send config linking a template to a manufacturer's template id; params lists request
 * parameter names whose values are posted in that order.
 */
package net.miderix.cloud.notify.core.domain;

import lombok.Data;

import net.miderix.cloud.commons.domain.MultiString;

/**
 * 短信发送配置
 */
@Data
public class SmsSendConfigDTO {

    private String templateKey;

    private String manufacturerId;

    private String manufacturerName;

    private String manufacturerTemplateId;

    private Boolean enabled;

    private MultiString params;

    private Integer orderNum;
}
