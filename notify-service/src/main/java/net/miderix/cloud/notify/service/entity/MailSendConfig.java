package net.miderix.cloud.notify.service.entity;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;
import lombok.EqualsAndHashCode;

import net.miderix.cloud.commons.entity.BaseOrderlyEntity;
import net.miderix.cloud.core.dto.DefaultConvert;
import net.miderix.cloud.notify.core.domain.MailSendConfigDTO;

/**
 * 邮件发送配置
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("notify_mail_send_config")
public class MailSendConfig extends BaseOrderlyEntity<MailSendConfig>
		implements DefaultConvert<MailSendConfigDTO> {

	/**
	 * 模版唯一标识
	 */
	@TableField(value = "templateKey", updateStrategy = FieldStrategy.NEVER)
	private String templateKey;

	/**
	 * 邮件平台id
	 */
	@TableField(value = "manufacturerId", updateStrategy = FieldStrategy.NEVER)
	private String manufacturerId;

	/**
	 * 邮件平台名称
	 */
	private String manufacturerName;

	/**
	 * 是否启用
	 */
	private Boolean enabled;

}
