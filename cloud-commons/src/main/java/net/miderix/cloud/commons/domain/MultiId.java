package net.miderix.cloud.commons.domain;

import java.util.LinkedHashSet;

/**
 * A set of ids stored in one column (JSON array).
 */
public class MultiId extends LinkedHashSet<Long> {

    private static final long serialVersionUID = 1L;
}
