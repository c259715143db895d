/*
 * Declares the endpoint that stores one operation-log entry, which the local OperationLogApi
 * wrapper calls for each logged action.
 */
package net.miderix.cloud.user.core.api;

import net.miderix.cloud.user.core.domain.OperationLogDTO;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 操作日志API of the user service ({@code /inside/operationLog}).
 */
public interface UserOperationLogApi {

    @PostMapping("/add")
    void add(@RequestBody OperationLogDTO dto);
}
