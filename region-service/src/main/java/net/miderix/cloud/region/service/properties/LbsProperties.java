package net.miderix.cloud.region.service.properties;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * 位置服务相关配置项
 */
@Data
@ConfigurationProperties("lbs")
public class LbsProperties {

    /**
     * 默认重试次数
     */
    public static final int DEFAULT_RETRY_NUMBER = 3;

    /**
     * api key列表
     */
    private List<String> keys = new ArrayList<>();

    /**
     * 接口失败重试次数
     */
    private int retryNumber = DEFAULT_RETRY_NUMBER;

    /**
     * 位置服务地址
     */
    private String host = "https://apis.map.qq.com";
}
