package net.miderix.cloud.user.api.feign;

import net.miderix.cloud.user.api.feign.factory.FeignOperationLogApiFallbackFactory;
import net.miderix.cloud.user.core.domain.OperationLogDTO;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * Service name falls back to user-internal when miderix.cloud.api.names.user is unset; add posts
 * the DTO as the request body.
 */
@FeignClient(name = "${miderix.cloud.api.names.user:user-internal}/inside/operationLog", fallbackFactory = FeignOperationLogApiFallbackFactory.class)
public interface FeignOperationLogApi {

    @PostMapping("/add")
    void add(@RequestBody OperationLogDTO dto);
}
