/*
 * Turns any ApplicationException thrown by a servlet controller into HTTP 400 with an ordered
 * code/message map. Because the advice is itself an auto-configuration, it is active only in
 * servlet web apps. The static body method builds the map, whether or not a request is being
 * handled.
 */
package net.miderix.cloud.core.exception.handler;

import java.util.LinkedHashMap;
import java.util.Map;

import net.miderix.cloud.core.exception.AbstractI18nApplicationException;
import net.miderix.commons.exception.ApplicationException;

import org.springframework.boot.autoconfigure.AutoConfiguration;
import org.springframework.boot.autoconfigure.condition.ConditionalOnWebApplication;
import org.springframework.context.MessageSource;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.RestControllerAdvice;

/**
 * Answers an {@link ApplicationException} of a servlet handler with HTTP 400 and {@code {"code", "message"}}, the
 * message resolved from the bundles for i18n exceptions.
 */
@AutoConfiguration
@ConditionalOnWebApplication(type = ConditionalOnWebApplication.Type.SERVLET)
@RestControllerAdvice
public class ApplicationExceptionHandler {

    /**
     * Passed to resolveMessage so that i18n exceptions get their text in the locale of the current
     * request.
     */
    private final MessageSource messageSource;

    public ApplicationExceptionHandler(MessageSource messageSource) {
        this.messageSource = messageSource;
    }

    @ExceptionHandler(ApplicationException.class)
    public ResponseEntity<Map<String, Object>> handle(ApplicationException e) {
        // Every ApplicationException maps to 400, whatever its code; the code is carried only in
        // the body.
        return ResponseEntity.status(HttpStatus.BAD_REQUEST).body(body(e, messageSource));
    }

    /**
     * The error body of an exception; shared with the WebFlux handler.
     */
    public static Map<String, Object> body(ApplicationException e, MessageSource messageSource) {
        // LinkedHashMap keeps "code" ahead of "message" when the map is serialized.
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", e.getCode());
        // An i18n exception's getMessage returns only its key, so it is resolved here instead. For
        // example, new ApplicationException("x") gives {code: 0, message: "x"}.
        body.put("message", e instanceof AbstractI18nApplicationException
                ? ((AbstractI18nApplicationException) e).resolveMessage(messageSource) : e.getMessage());
        return body;
    }
}
