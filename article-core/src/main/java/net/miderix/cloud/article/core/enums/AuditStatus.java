package net.miderix.cloud.article.core.enums;

/**
 * 审核状态: 待审核, 通过, 拒绝.
 */
public enum AuditStatus {
	WAIT, PASS, REFUSE
}
