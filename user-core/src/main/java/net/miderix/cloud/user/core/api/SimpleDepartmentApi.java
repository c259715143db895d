package net.miderix.cloud.user.core.api;

/**
 * SimpleDepartment API of the user service (no member is called yet).
 */
public interface SimpleDepartmentApi {
}
