package net.miderix.cloud.searchparams;

/**
 * Condition kinds of a search params field.
 */
public enum SearchModelType {
    EQUAL_TO, LIKE, IN, GREATER_THAN_OR_EQUAL_TO, LESS_THAN_OR_EQUAL_TO, CUSTOM_SQL, IGNORE
}
