package net.miderix.cloud.user.api;

import net.miderix.cloud.user.core.entity.PermissionCheckRequest;

/**
 * 权限验证API
 */
@FunctionalInterface
public interface PermissionCheckApi {

	/**
	 * 接受验证请求
	 *
	 * @param checkRequest
	 *            验证请求
	 * @return 验证结果
	 */
	boolean accept(PermissionCheckRequest checkRequest);

}
