package net.miderix.cloud.notify.service.mapper;

import net.miderix.cloud.notify.service.entity.Template;
import net.miderix.cloud.server.mappers.BasicMapper;

/**
 * Template mapper
 */
public interface TemplateMapper extends BasicMapper<Template> {
}
