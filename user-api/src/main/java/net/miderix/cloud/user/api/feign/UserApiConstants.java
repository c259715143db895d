package net.miderix.cloud.user.api.feign;

/**
 * user api 常量接口
 */
public interface UserApiConstants {

    /**
     * userservice名称
     */
    String SERVICE_NAME = "user";

    /**
     * user默认service id
     */
    String DEFAULT_SERVICE_ID = SERVICE_NAME + "-internal";

    /**
     * user service id
     */
    String SERVICE_ID = "${miderix.cloud.api.names." + SERVICE_NAME + ":" + DEFAULT_SERVICE_ID + "}";

}
