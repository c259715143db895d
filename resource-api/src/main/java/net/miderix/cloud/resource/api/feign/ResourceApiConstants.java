package net.miderix.cloud.resource.api.feign;

/**
 * 资源服务API常量定义
 */
public interface ResourceApiConstants {

	/**
	 * 服务名称
	 */
	String SERVICE_NAME = "resource";

	/**
	 * 默认服务ID
	 */
	String DEFAULT_SERVICE_ID = SERVICE_NAME + "-internal";

	/**
	 * 服务ID
	 */
	String SERVICE_ID = "${miderix.cloud.api.names." + SERVICE_NAME + ":" + DEFAULT_SERVICE_ID + "}";
}
