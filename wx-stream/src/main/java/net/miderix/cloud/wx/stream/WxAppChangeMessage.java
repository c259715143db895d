package net.miderix.cloud.wx.stream;

import lombok.Data;

import net.miderix.cloud.wx.core.domain.WxAppDTO;

/**
 * 微信应用变更消息.
 *
 */
@Data
public class WxAppChangeMessage {

	/**
	 * 微信应用ID.
	 */
	private String appId;

	/**
	 * 删除标记.
	 */
	private boolean deleteFlag;

	/**
	 * 微信应用实体.
	 */
	private WxAppDTO app;
}
