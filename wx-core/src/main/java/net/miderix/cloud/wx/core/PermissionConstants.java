/*
 * Permission codes kept as string constants in an interface, so classes that implement it can use
 * them unqualified; each value is the field name with a WX_ prefix.
 */
package net.miderix.cloud.wx.core;

/**
 * 权限常量.
 *
 */
public interface PermissionConstants {

    /**
     * 用户标签管理权限.
     */
    String USER_TAG_MANAGER = "WX_USER_TAG_MANAGER";

    /**
     * 应用验证文件管理.
     */
    String VALIDATION_FILE_MANAGER = "WX_VALIDATION_FILE_MANAGER";

    /**
     * 应用密钥读取权限.
     */
    String APP_SECRET_READ = "WX_APP_SECRET_READ";

    /**
     * 应用管理权限.
     */
    String APP_MANAGER = "WX_APP_MANAGER";

    /**
     * 用户查询权限.
     */
    String USER_READONLY = "WX_USER_READONLY";

    /**
     * 用户管理权限.
     */
    String USER_MANAGER = "WX_USER_MANAGER";

    /**
     * Read-only permission code for user login log records.
     */
    String USER_LOGIN_LOG_READONLY = "WX_USER_LOGIN_LOG_READONLY";

    /**
     * Read-only permission code for user statistics.
     */
    String USER_STATISTICS_READONLY = "WX_USER_STATISTICS_READONLY";

}
