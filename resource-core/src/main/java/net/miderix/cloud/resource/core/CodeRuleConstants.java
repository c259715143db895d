package net.miderix.cloud.resource.core;

/**
 * 编码规则常量.
 *
 */
public interface CodeRuleConstants {
    /**
     * 序号标识.
     */
    String SEQUENCE_IDENTIFIER = "";
}
