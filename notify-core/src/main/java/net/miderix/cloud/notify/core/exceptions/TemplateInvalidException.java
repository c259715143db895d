/*
 * Thrown by TemplateService.selectEnabled when the template is absent, disabled or of another
 * type; its message comes from the getKey i18n key.
 */
package net.miderix.cloud.notify.core.exceptions;

import net.miderix.cloud.core.exception.AbstractI18nApplicationException;

/**
 * 模板不存在或未启用异常
 */
public class TemplateInvalidException extends AbstractI18nApplicationException {

    private static final long serialVersionUID = 1L;

    @Override
    protected String getKey() {
        return "message.exception.notify.templateInvalid";
    }
}
