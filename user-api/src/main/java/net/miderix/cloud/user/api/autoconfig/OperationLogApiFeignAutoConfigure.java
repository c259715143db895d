/*
 * Registers an OperationLogApi that forwards log entries to the user service through the
 * FeignOperationLogApi client. It only applies when no other OperationLogApi bean exists, and it
 * is ordered after the local-service auto-configuration. The wrapper fills a DTO with the calling
 * application's name, the content, the user id and the JSON form of the parameters, then posts it.
 */
package net.miderix.cloud.user.api.autoconfig;

import com.fasterxml.jackson.databind.ObjectMapper;

import net.miderix.cloud.user.api.OperationLogApi;
import net.miderix.cloud.user.api.feign.FeignOperationLogApi;
import net.miderix.cloud.user.core.domain.OperationLogDTO;
import net.miderix.spring.commons.util.SpringApplicationContextUtil;

import org.springframework.boot.autoconfigure.AutoConfigureAfter;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
@AutoConfigureAfter(OperationLogApiLocalServiceAutoConfigure.class)
public class OperationLogApiFeignAutoConfigure {

    @Bean
    @ConditionalOnMissingBean(OperationLogApi.class)
    public OperationLogApi operationLogApiFeignWrapper(FeignOperationLogApi api, ObjectMapper objectMapper) {
        return new OperationLogApiFeignWrapper(api, objectMapper);
    }

    private static class OperationLogApiFeignWrapper implements OperationLogApi {

        private final FeignOperationLogApi api;

        private final ObjectMapper objectMapper;

        public OperationLogApiFeignWrapper(FeignOperationLogApi api, ObjectMapper objectMapper) {
            this.api = api;
            this.objectMapper = objectMapper;
        }

        @Override
        public void add(String operationContent, Long userId, Object... operationParams) {
            OperationLogDTO operationLog = new OperationLogDTO();
            operationLog.setApplicationName(SpringApplicationContextUtil.getApplicationName());
            operationLog.setOperationContent(operationContent);
            try {
                // The varargs array becomes a JSON array, so add("x", 1L, "a", 2) stores ["a",2].
                // If serialization throws, the params stay unset and the entry is still sent.
                operationLog.setOperationParams(objectMapper.writeValueAsString(operationParams));
            } catch (Exception ignored) {
                // ignored
            }
            operationLog.setUserId(userId);
            api.add(operationLog);
        }

    }
}
