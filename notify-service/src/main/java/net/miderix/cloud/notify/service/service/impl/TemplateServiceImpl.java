package net.miderix.cloud.notify.service.service.impl;

import net.miderix.cloud.notify.core.searchparams.TemplateSearchParams;
import net.miderix.cloud.notify.service.entity.Template;
import net.miderix.cloud.notify.service.mapper.TemplateMapper;
import net.miderix.cloud.notify.service.service.TemplateService;
import net.miderix.cloud.server.service.impl.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 模板服务实现
 */
@Service
public class TemplateServiceImpl extends BaseServiceImpl<TemplateMapper, Template, String, TemplateSearchParams>
        implements TemplateService {
}
