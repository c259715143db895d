package net.miderix.cloud.user.core.entity;

import java.util.List;

import lombok.Data;

/**
 * 权限验证请求: accepted when the user has at least one of the keys.
 */
@Data
public class PermissionCheckRequest {

    private Long userId;

    private List<String> permissionKeys;
}
