/*
 * Signals that a banner cover image URL is not acceptable, under one fixed message key.
 */
package net.miderix.cloud.banner.core.exception;

import net.miderix.cloud.core.exception.AbstractI18nApplicationException;

/**
 * Banner封面图片地址不合法异常
 *
 */
public class BannerCoverUrlInvalidException extends AbstractI18nApplicationException {

	private static final long serialVersionUID = 1L;

	private static final String MESSAGE_KEY = "message.exception.banner.bannerCoverUrlInvalid";

	@Override
	protected String getKey() {
		// Every instance returns the same key, whatever the caller's context.
		return MESSAGE_KEY;
	}

}
