package net.miderix.cloud.searchparams;

/**
 * Marker of a search params object: each non-null field becomes a condition (see {@link SearchModel}).
 */
public interface SearchParams {
}
