/*
 * Registers, only in a reactive web application, an advice that turns any ApplicationException
 * thrown by a WebFlux handler into an HTTP 400 reply. The body comes from the servlet
 * ApplicationExceptionHandler's static body method with the injected MessageSource, so both web
 * stacks share one body format and message lookup.
 */
package net.miderix.cloud.web.webflux.exception.handler;

import java.util.Map;

import net.miderix.cloud.core.exception.handler.ApplicationExceptionHandler;
import net.miderix.commons.exception.ApplicationException;

import org.springframework.boot.autoconfigure.AutoConfiguration;
import org.springframework.boot.autoconfigure.condition.ConditionalOnWebApplication;
import org.springframework.context.MessageSource;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.RestControllerAdvice;

/**
 * Answers an {@link ApplicationException} of a WebFlux handler with HTTP 400 and {@code {"code", "message"}}, like
 * the servlet {@link ApplicationExceptionHandler}.
 */
@AutoConfiguration
@ConditionalOnWebApplication(type = ConditionalOnWebApplication.Type.REACTIVE)
@RestControllerAdvice
public class WebFluxApplicationExceptionHandler {

    private final MessageSource messageSource;

    public WebFluxApplicationExceptionHandler(MessageSource messageSource) {
        this.messageSource = messageSource;
    }

    @ExceptionHandler(ApplicationException.class)
    public ResponseEntity<Map<String, Object>> handle(ApplicationException e) {
        // The status is fixed at 400 for every ApplicationException; only the body varies with the
        // exception and the MessageSource.
        return ResponseEntity.status(HttpStatus.BAD_REQUEST).body(ApplicationExceptionHandler.body(e, messageSource));
    }
}
