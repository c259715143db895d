package net.miderix.cloud.notify.core.enums;

/**
 * 模板类型
 */
public enum TemplateType {
    /** 短信 */
    SMS,
    /** 邮件 */
    MAIL
}
