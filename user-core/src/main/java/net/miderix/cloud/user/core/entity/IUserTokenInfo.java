package net.miderix.cloud.user.core.entity;

/**
 * 用户令牌信息 (what an admin user's token carries).
 */
public interface IUserTokenInfo {

    Long getUserId();
}
