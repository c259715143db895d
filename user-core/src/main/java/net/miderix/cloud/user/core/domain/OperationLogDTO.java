/*
 * One operation-log entry, filled in by the local OperationLogApi wrapper. Lombok @Data generates
 * the accessors.
 */
package net.miderix.cloud.user.core.domain;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * 操作日志.
 */
@Data
public class OperationLogDTO {

    /**
     * The wrapper takes this value from SpringApplicationContextUtil.
     */
    private String applicationName;

    private String operationContent;

    /**
     * 参数列表(JSON数组)
     */
    private String operationParams;

    private Long userId;

    private LocalDateTime operationTime;
}
