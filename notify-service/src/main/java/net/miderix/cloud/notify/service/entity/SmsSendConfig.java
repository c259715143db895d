package net.miderix.cloud.notify.service.entity;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;
import lombok.EqualsAndHashCode;

import net.miderix.cloud.commons.domain.MultiString;
import net.miderix.cloud.commons.entity.BaseOrderlyEntity;
import net.miderix.cloud.core.dto.DefaultConvert;
import net.miderix.cloud.notify.core.domain.SmsSendConfigDTO;

/**
 * 短信发送配置
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("notify_sms_send_config")
public class SmsSendConfig extends BaseOrderlyEntity<SmsSendConfig>
		implements DefaultConvert<SmsSendConfigDTO> {

	/**
	 * 模版唯一标识
	 */
	@TableField(value = "templateKey", updateStrategy = FieldStrategy.NEVER)
	private String templateKey;

	/**
	 * 短信平台id
	 */
	@TableField(value = "manufacturerId", updateStrategy = FieldStrategy.NEVER)
	private String manufacturerId;

	/**
	 * 短信平台名称
	 */
	private String manufacturerName;

	/**
	 * 短信平台模板id
	 */
	private String manufacturerTemplateId;

	/**
	 * 是否启用
	 */
	private Boolean enabled;

	/**
	 * <p>
	 * 参数顺序设定,保存key,需与模板对应
	 * </p>
	 * <p>
	 * 如果模板为 {user} 发起了 {event}，请及时处理
	 * </p>
	 * <p>
	 * 则参数设置为["user","event"]
	 * </p>
	 */
	private MultiString params;

}
