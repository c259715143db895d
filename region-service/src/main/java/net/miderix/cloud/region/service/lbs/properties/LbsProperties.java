package net.miderix.cloud.region.service.lbs.properties;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * lbs配置
 *
 */
@Data
@ConfigurationProperties("lbs")
public class LbsProperties {

    /**
     * 默认重试次数
     */
    public static final int DEFAULT_RETRY_NUMBER = 3;

    /**
     * key列表
     */
    private List<String> keys = new ArrayList<>();

    /**
     * 重试次数
     */
    private int retryNumber = DEFAULT_RETRY_NUMBER;
}
