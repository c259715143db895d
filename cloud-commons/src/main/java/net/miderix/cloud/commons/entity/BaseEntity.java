package net.miderix.cloud.commons.entity;

import lombok.EqualsAndHashCode;

/**
 * Base class of stored entities.
 */
@EqualsAndHashCode
public abstract class BaseEntity implements IBaseEntity {

    private static final long serialVersionUID = 1L;
}
