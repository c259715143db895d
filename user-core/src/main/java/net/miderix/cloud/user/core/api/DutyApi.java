package net.miderix.cloud.user.core.api;

/**
 * Duty API of the user service (no member is called yet).
 */
public interface DutyApi {
}
