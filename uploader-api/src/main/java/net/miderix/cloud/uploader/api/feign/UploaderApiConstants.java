package net.miderix.cloud.uploader.api.feign;

/**
 * Uploader服务常量.
 *
 */
public final class UploaderApiConstants {

    /**
     * 默认服务ID.
     */
    public static final String DEFAULT_SERVICE_ID = "uploader";

    /**
     * 注册中心服务ID.
     */
    public static final String SERVICE_ID = "${miderix.cloud.api.names.uploader:" + DEFAULT_SERVICE_ID + '}';

    /**
     * Holds constants only, so it cannot be created. SERVICE_ID reads
     * miderix.cloud.api.names.uploader, or "uploader" if it is unset.
     */
    private UploaderApiConstants() {
    }

}
