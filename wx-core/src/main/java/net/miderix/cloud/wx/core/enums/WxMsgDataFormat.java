package net.miderix.cloud.wx.core.enums;

/**
 * 微信消息数据格式
 *
 */
public enum WxMsgDataFormat {

    /**
     * JSON
     */
    JSON,

    /**
     * XML
     */
    XML;
}
