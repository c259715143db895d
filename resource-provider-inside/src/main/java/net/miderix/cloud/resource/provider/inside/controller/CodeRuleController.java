/*
 * Exposes code-rule operations under the /inside/codeRule path. It inherits the generic endpoints
 * of BaseApi and fulfils the CodeRuleApi contract. The constructor hands the injected
 * CodeRuleService to BaseApi, and createCodes then reaches that service through the inherited
 * service field.
 */
package net.miderix.cloud.resource.provider.inside.controller;

import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.List;

import net.miderix.cloud.resource.core.api.CodeRuleApi;
import net.miderix.cloud.resource.core.domain.CodeResult;
import net.miderix.cloud.resource.core.domain.CodeRuleDTO;
import net.miderix.cloud.resource.core.searchparams.CodeRuleSearchParams;
import net.miderix.cloud.resource.service.entity.CodeRule;
import net.miderix.cloud.resource.service.service.CodeRuleService;
import net.miderix.cloud.server.api.rest.controller.BaseApi;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 编码规则
 *
 */
@RestController("/inside/codeRule")
@RequestMapping("/inside/codeRule")
@Tag(name = "编码规则")
public class CodeRuleController
        extends BaseApi<CodeRuleDTO, String, CodeRuleSearchParams, CodeRule, CodeRuleService>
        implements CodeRuleApi {

    /**
     * 构造方法
     *
     * @param service
     *         服务接口
     */
    public CodeRuleController(CodeRuleService service) {
        // Passing the service up is what gives createCodes and the inherited endpoints a non-null
        // service to call.
        super(service);
    }

    /**
     * Delegates straight to the service for the given rule key and business ids; the service's
     * CodeResult list is returned with no conversion here.
     */
    @Override
    public List<CodeResult> createCodes(String codeRuleKey, List<String> businessIds) {
        return service.createCodes(codeRuleKey, businessIds);
    }
}
