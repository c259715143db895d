/*
 * Application exception whose localized message is resolved from a fixed key for an invalid LBS
 * key.
 */
package net.miderix.cloud.region.core.exception;

import net.miderix.cloud.core.exception.AbstractI18nApplicationException;

/**
 * 腾讯lbs key无效.
 *
 */
public class LbsKeyInvalidException extends AbstractI18nApplicationException {

	/**
	 * serialVersionUID.
	 */
	private static final long serialVersionUID = 1L;

	private static final String MESSAGE_KEY = "message.exception.region.lbsKeyInvalid";

	/**
	 * Returns the constant, so every instance uses this key.
	 */
	@Override
	protected String getKey() {
		return MESSAGE_KEY;
	}
}
