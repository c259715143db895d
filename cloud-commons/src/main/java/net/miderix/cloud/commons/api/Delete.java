package net.miderix.cloud.commons.api;

/**
 * Marker of a service that offers the Delete operation.
 */
public interface Delete<Q> {
}
