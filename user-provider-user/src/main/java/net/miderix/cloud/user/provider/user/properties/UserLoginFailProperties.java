/*
 * Holds the login-failure lockout settings with their defaults: enabled, five allowed failures, a
 * lock time of 900, and forced user locking off. Each field has a plain setter so configuration
 * binding can replace the default.
 */
package net.miderix.cloud.user.provider.user.properties;

/**
 * 登录失败属性
 *
 */
public class UserLoginFailProperties {

    /**
     * 是否启用.
     */
    private boolean enable = true;

    /**
     * 失败次数限制.
     */
    private int failLimit = 5;

    /**
     * 锁定时间.
     */
    private long lockTime = 900;

    /**
     * 是否强制锁定用户.
     */
    private boolean forceLockUser = false;

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    /**
     * The value is stored as given, with no range check, so zero or a negative number is accepted.
     */
    public void setFailLimit(int failLimit) {
        this.failLimit = failLimit;
    }

    /**
     * No unit or range check is applied here; any long is kept unchanged.
     */
    public void setLockTime(long lockTime) {
        this.lockTime = lockTime;
    }

    public void setForceLockUser(boolean forceLockUser) {
        this.forceLockUser = forceLockUser;
    }

    public boolean isEnable() {
        return enable;
    }

    public int getFailLimit() {
        return failLimit;
    }

    public long getLockTime() {
        return lockTime;
    }

    public boolean isForceLockUser() {
        return forceLockUser;
    }

}
