package net.miderix.cloud.user.core.api;

/**
 * Duty API of the user service; it declares no methods.
 */
public interface DutyApi {
}
