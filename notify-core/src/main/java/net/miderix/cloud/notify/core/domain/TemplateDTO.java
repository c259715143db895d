/*
 * Message template: key, name, SMS or MAIL type, mail subject, content with ${key} placeholders,
 * and an enabled flag.
 */
package net.miderix.cloud.notify.core.domain;

import lombok.Data;

import net.miderix.cloud.notify.core.enums.TemplateType;

/**
 * 模板
 */
@Data
public class TemplateDTO {

    private String templateKey;

    private String templateName;

    private TemplateType templateType;

    private String subject;

    private String templateContent;

    private Boolean enabled;
}
