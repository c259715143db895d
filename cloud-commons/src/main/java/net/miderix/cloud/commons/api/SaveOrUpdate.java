package net.miderix.cloud.commons.api;

/**
 * Marker of a service that offers the SaveOrUpdate operation.
 */
public interface SaveOrUpdate<E> {
}
