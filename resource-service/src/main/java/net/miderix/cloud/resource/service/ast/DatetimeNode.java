/*
 * Formats the context's date-time with the pattern that the builder supplied.
 */
package net.miderix.cloud.resource.service.ast;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/**
 * 日期时间节点
 */
public class DatetimeNode implements AstNode {

	public static final String TYPE_PREFIX = "DATETIME";

	private final String outputFormat;

	public DatetimeNode(String outputFormat) {
		this.outputFormat = outputFormat;
	}

	@Override
	public String toString() {
		return "DatetimeNode[" + outputFormat + "]";
	}

	@Override
	public String format(CodeRuleContext context) {
		LocalDateTime dateTime = context.getDateTime();
		// The first datetime node to run stores now() in the context, so later nodes sharing that
		// context format the same instant.
		if (dateTime == null) {
			dateTime = LocalDateTime.now();
			context.setDateTime(dateTime);
		}
		// The pattern is parsed on each call, so an invalid pattern throws
		// IllegalArgumentException here rather than at construction.
		return dateTime.format(DateTimeFormatter.ofPattern(outputFormat));
	}

}
