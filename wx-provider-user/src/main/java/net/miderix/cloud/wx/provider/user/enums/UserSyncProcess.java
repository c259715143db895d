package net.miderix.cloud.wx.provider.user.enums;

/**
 * 同步用户进度标识
 *
 */
public enum UserSyncProcess {
    /**
     * 空闲
     */
    FREE,
    /**
     * 准备开始
     */
    PENDING_START,
    /**
     * 正在拉取openid列表
     */
    GETTING_OPENID_LIST,
    /**
     * 正在拉取用户明细
     */
    GETTING_USER_DETAIL,
    /**
     * 发生异常
     */
    EXCEPTION
}
