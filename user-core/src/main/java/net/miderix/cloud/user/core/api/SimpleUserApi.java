package net.miderix.cloud.user.core.api;

/**
 * SimpleUser API of the user service; it declares no methods.
 */
public interface SimpleUserApi {
}
