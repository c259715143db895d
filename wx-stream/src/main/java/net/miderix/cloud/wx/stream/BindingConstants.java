package net.miderix.cloud.wx.stream;

import java.util.Collections;
import java.util.Map;

/**
 * 绑定定义常量.
 *
 */
public interface BindingConstants {

	/**
	 * 微信应用改变通道名前缀.
	 */
	String NAME_PREFIX_APP_CHANGE = "wxAppChange";

	/**
	 * 微信应用改变通道名.
	 */
	String BINDING_DESTINATION_APP_CHANGE = "wx.app.change";

	/**
	 * 绑定目标.
	 */
	Map<String, String> BINDING_DESTINATIONS = Collections
			.singletonMap(NAME_PREFIX_APP_CHANGE, BINDING_DESTINATION_APP_CHANGE);
}
