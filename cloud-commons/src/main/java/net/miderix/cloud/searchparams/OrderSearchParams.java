package net.miderix.cloud.searchparams;

/**
 * Base of search params whose {@link OrderByType} fields set the order of the results.
 */
public class OrderSearchParams implements SearchParams {
}
