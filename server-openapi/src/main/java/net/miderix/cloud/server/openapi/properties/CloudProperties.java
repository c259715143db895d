package net.miderix.cloud.server.openapi.properties;

import lombok.Data;

/**
 * @description: cloud配置
 **/
@Data
public class CloudProperties {

    /**
     * 文档路径
     */
    private String path = "/openapi-cloud";

    /**
     * 网关地址
     */
    private String gatewayPath;

}
