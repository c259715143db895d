package net.miderix.cloud.user.core.api;

/**
 * Department API of the user service; it declares no methods.
 */
public interface DepartmentApi {
}
