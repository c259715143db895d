package net.miderix.cloud.commons.api;

/**
 * Marker of a service that offers the UpdateById operation.
 */
public interface UpdateById<E> {
}
