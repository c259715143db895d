/*
 * Reports the progress of an official-account user sync: the stage reached, the total user count,
 * how many are done, and an error text.
 */
package net.miderix.cloud.wx.provider.user.domain;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.Data;

import net.miderix.cloud.wx.provider.user.enums.UserSyncProcess;

/**
 * 公众号用户同步状态.
 */
@Data
@Schema(name = "UserSyncStatus", description = "公众号用户同步状态")
public class UserSyncStatus {

    @Schema(description = "进度")
    private UserSyncProcess process;

    @Schema(description = "用户总数")
    private int count;

    /**
     * Compare with count to show progress, for example 40 of 200.
     */
    @Schema(description = "已完成数")
    private int complete;

    @Schema(description = "错误信息")
    private String errorMessage;
}
