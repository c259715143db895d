package net.miderix.cloud.commons.entity;

import java.io.Serializable;

/**
 * Marker of a stored entity.
 */
public interface IBaseEntity extends Serializable {
}
