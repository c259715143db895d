package net.miderix.cloud.user.core.api;

/**
 * SimpleDepartment API of the user service; it declares no methods.
 */
public interface SimpleDepartmentApi {
}
