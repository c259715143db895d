package net.miderix.cloud.wx.api.feign;

/**
 * WxApi常量类
 *
 */
public interface WxApiConstants {
	String SERVICE_NAME = "wx";

	String DEFAULT_SERVICE_ID = "wx-internal";

	/**
	 * Resolves as the Spring placeholder "${miderix.cloud.api.names.wx:wx-internal}"; the property
	 * wins when set.
	 */
	String SERVICE_ID = "${miderix.cloud.api.names." + SERVICE_NAME + ":" + DEFAULT_SERVICE_ID + "}";
}
