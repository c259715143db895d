/*
 * Provides the OperationLogApi only in an application that already has a UserOperationLogApi bean,
 * and only if no other OperationLogApi is defined. Each logged action becomes one OperationLogDTO,
 * which the lambda fills in and passes to that bean's add method.
 */
package net.miderix.cloud.user.api.autoconfig;

import java.time.LocalDateTime;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import net.miderix.cloud.user.api.OperationLogApi;
import net.miderix.cloud.user.core.api.UserOperationLogApi;
import net.miderix.cloud.user.core.domain.OperationLogDTO;
import net.miderix.spring.commons.util.SpringApplicationContextUtil;

import org.springframework.boot.autoconfigure.condition.ConditionalOnBean;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * 操作日志(本地服务): in the service that keeps the operation log (a {@link UserOperationLogApi} bean), entries
 * go to it directly.
 */
@Configuration(proxyBeanMethods = false)
@ConditionalOnBean(UserOperationLogApi.class)
public class OperationLogApiLocalServiceAutoConfigure {

    @Bean
    @ConditionalOnMissingBean(OperationLogApi.class)
    public OperationLogApi operationLogApiLocalServiceWrapper(UserOperationLogApi service, ObjectMapper objectMapper) {
        // A fresh DTO is built on every call, so the application name and the time are taken when
        // the action is logged, not when the bean is created.
        return (operationContent, userId, operationParams) -> {
            OperationLogDTO operationLog = new OperationLogDTO();
            operationLog.setApplicationName(SpringApplicationContextUtil.getApplicationName());
            operationLog.setOperationContent(operationContent);
            try {
                // The params are written as one JSON string. AuthFlowTest logs the single argument
                // "logged", which is stored as ["logged"]. If Jackson fails, operationParams stays
                // null and the entry is still added rather than the call failing.
                operationLog.setOperationParams(objectMapper.writeValueAsString(operationParams));
            } catch (JsonProcessingException ignored) {
                // logged without params
            }
            operationLog.setUserId(userId);
            // LocalDateTime.now() reads the JVM default time zone and stores no offset.
            operationLog.setOperationTime(LocalDateTime.now());
            // The entry is handed over only after every field is set.
            service.add(operationLog);
        };
    }
}
