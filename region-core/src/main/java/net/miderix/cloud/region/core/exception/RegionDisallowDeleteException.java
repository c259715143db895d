/*
 * Application exception whose localized message is resolved from a fixed key for a region that may
 * not be deleted.
 */
package net.miderix.cloud.region.core.exception;

import net.miderix.cloud.core.exception.AbstractI18nApplicationException;

/**
 * 地区禁止删除异常.
 *
 */
public class RegionDisallowDeleteException extends AbstractI18nApplicationException {

	/**
	 * serialVersionUID.
	 */
	private static final long serialVersionUID = 1L;

	private static final String MESSAGE_KEY = "message.exception.region.regionDisallowDelete";

	/**
	 * Returns the constant, so every instance uses this key.
	 */
	@Override
	protected String getKey() {
		return MESSAGE_KEY;
	}
}
