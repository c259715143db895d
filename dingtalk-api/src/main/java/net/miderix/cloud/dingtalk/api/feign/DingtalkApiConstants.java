package net.miderix.cloud.dingtalk.api.feign;

/**
 * 钉钉api常量
 *
 */
public interface DingtalkApiConstants {

    /** 服务名称 */
    String SERVICE_NAME = "dingtalk";

    /** 默认服务id */
    String DEFAULT_SERVICE_ID = SERVICE_NAME + "-internal";

    /** 服务id */
    String SERVICE_ID = "${miderix.cloud.api.names." + SERVICE_NAME + ":" + DEFAULT_SERVICE_ID + "}";
}
