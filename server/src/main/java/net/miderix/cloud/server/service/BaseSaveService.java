package net.miderix.cloud.server.service;

import net.miderix.cloud.commons.api.Insert;
import net.miderix.cloud.commons.api.UpdateById;

/**
 * Marker of a service that saves entities itself (insert and update of {@link BaseService}).
 *
 * @param <E> entity type
 * @param <Q> search params type
 */
public interface BaseSaveService<E, Q> extends Insert<E>, UpdateById<E> {
}
