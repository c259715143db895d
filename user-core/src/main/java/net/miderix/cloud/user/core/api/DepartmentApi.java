package net.miderix.cloud.user.core.api;

/**
 * Department API of the user service (no member is called yet).
 */
public interface DepartmentApi {
}
