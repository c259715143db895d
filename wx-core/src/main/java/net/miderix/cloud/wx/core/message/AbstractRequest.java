package net.miderix.cloud.wx.core.message;

import io.swagger.v3.oas.annotations.media.Schema;
import lombok.Data;

import java.util.Collection;

import net.miderix.cloud.wx.core.searchparams.WxUserSearchParams;

/**
 * 抽象消息发送请求
 *
 * @param <T>
 *            消息数据类型
 */
@Data
@Schema(name = "AbstractRequest", description = "抽象消息发送请求")
public abstract class AbstractRequest<T> {

	/**
	 * 选择全部用户
	 */
	@Schema(description = "选择全部用户")
	private Boolean selectAllUser;

	/**
	 * 选择全部用户搜索参数
	 */
	@Schema(description = "选择全部用户搜索参数")
	private WxUserSearchParams searchParams;

	/**
	 * openId列表
	 */
	@Schema(description = "openId列表")
	private Collection<String> openIds;

	/**
	 * 消息内容
	 */
	@Schema(description = "消息内容")
	private T msg;
}
