package net.miderix.cloud.user.core.api;

/**
 * DepartmentType API of the user service; it declares no methods.
 */
public interface DepartmentTypeApi {
}
