package net.miderix.cloud.article.core.enums;

/**
 * 发布方式: 审核通过即发布, 定时发布, 手动发布.
 */
public enum PublishType {
	AUTOMATIC, TIMING, MANUAL
}
