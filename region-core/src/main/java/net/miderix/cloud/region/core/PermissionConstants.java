package net.miderix.cloud.region.core;

/**
 * 权限常量.
 *
 */
public interface PermissionConstants {

	/**
	 * 地区管理权限.
	 */
	String MANAGER = "REGION_MANAGER";
}
