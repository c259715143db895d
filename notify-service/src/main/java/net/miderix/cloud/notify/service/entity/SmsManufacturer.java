package net.miderix.cloud.notify.service.entity;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;
import lombok.EqualsAndHashCode;

import net.miderix.cloud.commons.entity.BaseOrderlyEntity;
import net.miderix.cloud.core.dto.DefaultConvert;
import net.miderix.cloud.notify.core.domain.SmsManufacturerDTO;
import net.miderix.cloud.notify.core.entity.SmsManufacturerConfig;

/**
 * 短信服务商
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("notify_sms_manufacturer")
public class SmsManufacturer extends BaseOrderlyEntity<SmsManufacturer>
		implements DefaultConvert<SmsManufacturerDTO> {

	/**
	 * 短信平台id
	 */
	@TableId
	private String manufacturerId;

	/**
	 * 名称
	 */
	private String manufacturerName;

	/**
	 * 短信平台类型
	 */
	@TableField(value = "manufacturerType", updateStrategy = FieldStrategy.NEVER)
	private String manufacturerType;

	/**
	 * 是否启用
	 */
	private Boolean enabled;

	/**
	 * 配置信息
	 */
	private SmsManufacturerConfig config;

}
