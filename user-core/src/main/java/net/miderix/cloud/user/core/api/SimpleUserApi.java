package net.miderix.cloud.user.core.api;

/**
 * SimpleUser API of the user service (no member is called yet).
 */
public interface SimpleUserApi {
}
