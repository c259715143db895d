/*
 * Carries one batch position edit: a collection of user IDs plus department and duty ID pairs.
 * Lombok's @Data generates the accessors, equals, hashCode and toString, and Swagger annotations
 * describe every field.
 */
package net.miderix.cloud.user.provider.user.domain;

import io.swagger.v3.oas.annotations.media.Schema;
import lombok.Data;

import java.util.Collection;

/**
 * 职位批量编辑请求
 *
 */
@Data
@Schema(description = "职位批量编辑请求")
public class PositionBatchRequest {

    /**
     * 部门职位信息
     */
    @Data
    @Schema(description = "职位批量编辑请求-部门职位信息")
    public static class DepartmentDuty {

        @Schema(description = "部门ID")
        private Long departmentId;

        @Schema(description = "职位ID")
        private Long dutyId;

    }

    @Schema(description = "用户ID列表")
    private Collection<Long> userIds;

    /**
     * Each entry pairs one department ID with one duty ID; the nested type has its own Lombok
     * accessors.
     */
    @Schema(description = "职位批量编辑请求-部门职位信息列表")
    private Collection<DepartmentDuty> departmentDuties;

}
