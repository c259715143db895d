package net.miderix.cloud.commons.domain;

import java.util.ArrayList;

/**
 * A list of strings stored in one column (JSON array).
 */
public class MultiString extends ArrayList<String> {

    private static final long serialVersionUID = 1L;
}
