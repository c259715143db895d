package net.miderix.cloud.commons.api;

/**
 * Marker of a service that offers the DeleteById operation.
 */
public interface DeleteById {
}
