package net.miderix.cloud.user.core.api;

/**
 * DepartmentType API of the user service (no member is called yet).
 */
public interface DepartmentTypeApi {
}
