/*
 * Template service on BaseService, adding a lookup that yields only usable templates of one type.
 */
package net.miderix.cloud.notify.service.service;

import net.miderix.cloud.notify.core.enums.TemplateType;
import net.miderix.cloud.notify.core.exceptions.TemplateInvalidException;
import net.miderix.cloud.notify.core.searchparams.TemplateSearchParams;
import net.miderix.cloud.notify.service.entity.Template;
import net.miderix.cloud.server.service.BaseService;

import org.springframework.lang.Nullable;

/**
 * 模板服务
 */
public interface TemplateService extends BaseService<Template, String, TemplateSearchParams> {

    /**
     * 启用的指定类型模板, 否则 TemplateInvalidException
     */
    default Template selectEnabled(@Nullable String templateKey, TemplateType type) {
        // A missing row, an enabled value of null or FALSE, or a different type all end in
        // TemplateInvalidException; e.g. an enabled MAIL template requested as SMS throws.
        return selectByIdOptional(templateKey)
                .filter(t -> Boolean.TRUE.equals(t.getEnabled()) && t.getTemplateType() == type)
                .orElseThrow(TemplateInvalidException::new);
    }
}
