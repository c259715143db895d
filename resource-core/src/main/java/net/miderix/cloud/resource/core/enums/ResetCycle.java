package net.miderix.cloud.resource.core.enums;

/**
 * 序列重置周期; a sequence without one is never reset.
 */
public enum ResetCycle {
    DAY, WEEK, MONTH, QUARTER, HALF_YEAR, YEAR
}
