/*
 * Registers LogAspect with the OperationLogApi bean, ordered after the Feign configuration of that
 * API.
 */
package net.miderix.cloud.log.autoconfigure;

import net.miderix.cloud.log.aspect.LogAspect;
import net.miderix.cloud.user.api.OperationLogApi;
import net.miderix.cloud.user.api.autoconfig.OperationLogApiFeignAutoConfigure;

import org.springframework.boot.autoconfigure.AutoConfiguration;
import org.springframework.context.annotation.Bean;

/**
 * Registers the {@code @Log} aspect.
 */
@AutoConfiguration(after = OperationLogApiFeignAutoConfigure.class)
public class LogAutoConfigure {

    /**
     * The after ordering lets the OperationLogApi bean be defined before this method needs it.
     */
    @Bean
    public LogAspect logAspect(OperationLogApi operationLogApi) {
        return new LogAspect(operationLogApi);
    }
}
