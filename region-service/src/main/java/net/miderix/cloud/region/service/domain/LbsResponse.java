package net.miderix.cloud.region.service.domain;

import lombok.Data;

/**
 * 位置服务响应: status 0 为成功, result 为结果.
 */
@Data
public class LbsResponse<T> {

    private int status;

    private String message;

    private T result;
}
