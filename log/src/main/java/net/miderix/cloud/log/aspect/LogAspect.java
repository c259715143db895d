/*
 * After each Log-annotated method returns, sends the annotation text, the current user id and the
 * method arguments to OperationLogApi.
 */
package net.miderix.cloud.log.aspect;

import java.util.Arrays;

import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

import net.miderix.cloud.log.annotation.Log;
import net.miderix.cloud.user.api.OperationLogApi;
import net.miderix.cloud.user.auth.UserContextHandler;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.annotation.Aspect;
import org.springframework.core.io.InputStreamSource;

/**
 * Records each {@link Log} method that returned normally through {@link OperationLogApi} (requests, responses and
 * uploaded files left out of the arguments).
 */
@Aspect
public class LogAspect {

    private final OperationLogApi operationLogApi;

    public LogAspect(OperationLogApi operationLogApi) {
        this.operationLogApi = operationLogApi;
    }

    /**
     * AfterReturning runs only on a normal return, so a call that throws is not recorded.
     */
    @AfterReturning("@annotation(log)")
    public void record(JoinPoint joinPoint, Log log) {
        // Drops request, response and InputStreamSource arguments, such as uploaded
        // MultipartFiles. For example, (request, 42, file) is logged as [42].
        Object[] args = Arrays.stream(joinPoint.getArgs()).filter(arg -> !(arg instanceof ServletRequest
                || arg instanceof ServletResponse || arg instanceof InputStreamSource)).toArray();
        operationLogApi.add(log.value(), UserContextHandler.getUserId(), args);
    }
}
