package net.miderix.cloud.notify.service.entity;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.time.LocalDateTime;

import net.miderix.cloud.core.dto.DefaultConvert;
import net.miderix.cloud.notify.core.domain.SmsLogDTO;

/**
 * 短信发送记录
 */
@Data
@TableName("notify_sms_log")
public class SmsLog implements DefaultConvert<SmsLogDTO> {

	/**
	 * 日志id
	 */
	@TableId
	private Long smsLogId;

	/**
	 * 模版唯一标识
	 */
	private String templateKey;

	/**
	 * 接收方
	 */
	private String receive;

	/**
	 * 短信内容
	 */
	private String content;

	/**
	 * 发送时间
	 */
	private LocalDateTime sendTime;

	/**
	 * 短信平台id
	 */
	private String manufacturerId;

	/**
	 * 短信平台名称
	 */
	private String manufacturerName;

	/**
	 * 短信平台模板id
	 */
	private String manufacturerTemplateId;

}
