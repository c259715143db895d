package net.miderix.cloud.searchparams;

/**
 * Direction of an order field of search params.
 */
public enum OrderByType {
    ASC, DESC
}
