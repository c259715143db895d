/*
 * Gives the Feign client its fallback: for each failed call, create wraps the failure cause in a
 * fallback whose add logs that cause at error level and returns normally, so callers see no
 * exception.
 */
package net.miderix.cloud.user.api.feign.factory;

import net.miderix.cloud.user.api.feign.FeignOperationLogApi;
import net.miderix.cloud.user.core.domain.OperationLogDTO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.cloud.openfeign.FallbackFactory;
import org.springframework.stereotype.Component;

@Component
public class FeignOperationLogApiFallbackFactory implements FallbackFactory<FeignOperationLogApi> {

    @Override
    public FeignOperationLogApi create(Throwable cause) {
        return new FeignOperationLogApiFallback(cause);
    }

    static class FeignOperationLogApiFallback implements FeignOperationLogApi {

        private static final Logger log = LoggerFactory.getLogger(FeignOperationLogApiFallback.class);

        private final Throwable cause;

        public FeignOperationLogApiFallback(Throwable cause) {
            this.cause = cause;
        }

        @Override
        public void add(OperationLogDTO dto) {
            // The DTO is dropped here; only the cause is logged, not the operation content.
            log.error("add fallback", cause);
        }
    }
}
