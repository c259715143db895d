package net.miderix.cloud.core.dto;

/**
 * Converts an entity into its DTO.
 */
public interface Convert<D> {

    D convert();
}
