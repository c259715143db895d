package net.miderix.cloud.user.api;

import net.miderix.cloud.user.core.entity.OtpCheckRequest;

/**
 * OTP验证API
 */
@FunctionalInterface
public interface OtpCheckApi {

	/**
	 * 接受验证请求
	 *
	 * @param checkRequest
	 *            验证请求
	 * @return 验证结果
	 */
	boolean accept(OtpCheckRequest checkRequest);

}
