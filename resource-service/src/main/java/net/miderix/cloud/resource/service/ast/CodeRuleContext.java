package net.miderix.cloud.resource.service.ast;

import java.time.LocalDateTime;
import java.util.HashMap;
import java.util.Map;

import lombok.Data;

/**
 * 规则上下文
 */
@Data
public class CodeRuleContext {

	/**
	 * 业务id
	 */
	private String businessId;

	/**
	 * 当前日期时间值
	 */
	private LocalDateTime dateTime;

	/**
	 * 序列值集合
	 */
	private Map<String, Long> sequenceValues = new HashMap<>();
}
