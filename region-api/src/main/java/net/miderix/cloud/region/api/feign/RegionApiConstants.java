package net.miderix.cloud.region.api.feign;

/**
 * region api 常量接口
 *
 */
public interface RegionApiConstants {

	/**
	 * 服务名称
	 */
	String SERVICE_NAME = "region";

	/**
	 * 默认服务ID
	 */
	String DEFAULT_SERVICE_ID = SERVICE_NAME + "-commons";

	/**
	 * 服务ID
	 */
	String SERVICE_ID = "${miderix.cloud.api.names." + SERVICE_NAME + ":" + DEFAULT_SERVICE_ID + "}";
}
