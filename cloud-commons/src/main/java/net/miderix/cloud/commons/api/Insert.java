package net.miderix.cloud.commons.api;

/**
 * Marker of a service that offers the Insert operation.
 */
public interface Insert<E> {
}
