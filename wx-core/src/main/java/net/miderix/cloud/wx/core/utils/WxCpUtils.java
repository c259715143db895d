/*
 * Joins a WeCom corp ID and agent ID into one app ID string.
 */
package net.miderix.cloud.wx.core.utils;

/**
 * 企业微信工具.
 */
public final class WxCpUtils {

    private WxCpUtils() {
    }

    /**
     * 企业微信应用的应用ID: {@code corpId_agentId}.
     */
    public static String buildAppId(String corpId, Integer agentId) {
        // Example: corp "ww1" and agent 1000002 give "ww1_1000002"; a null agentId gives
        // "ww1_null".
        return corpId + "_" + agentId;
    }
}
