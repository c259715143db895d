/*
 * Template row in table notify_template, keyed by templateKey and convertible to TemplateDTO
 * through DefaultConvert. TemplateService.selectEnabled accepts a row only when enabled is TRUE
 * and templateType matches, and the mail sender uses subject as the message subject.
 */
package net.miderix.cloud.notify.service.entity;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import net.miderix.cloud.core.dto.DefaultConvert;
import net.miderix.cloud.notify.core.domain.TemplateDTO;
import net.miderix.cloud.notify.core.enums.TemplateType;

/**
 * 消息模板, 内容中的 ${key} 由发送参数填充
 */
@Data
@TableName("notify_template")
public class Template implements DefaultConvert<TemplateDTO> {

	/**
	 * 模版唯一标识
	 */
	@TableId
	private String templateKey;

	private String templateName;

	private TemplateType templateType;

	/**
	 * 邮件主题
	 */
	private String subject;

	private String templateContent;

	private Boolean enabled;
}
