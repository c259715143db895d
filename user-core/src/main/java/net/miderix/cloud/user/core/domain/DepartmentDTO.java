/*
 * Lombok @Data generates getters, setters, equals, hashCode and toString for the three department
 * fields.
 */
package net.miderix.cloud.user.core.domain;

import lombok.Data;

/**
 * 部门.
 */
@Data
public class DepartmentDTO {

    private Long departmentId;

    private String departmentName;

    private Long parentId;
}
