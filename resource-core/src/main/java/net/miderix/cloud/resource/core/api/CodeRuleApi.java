/*
 * Defines the code-rule service contract, with standard create, read and search operations
 * inherited from Api using String keys and CodeRuleSearchParams. It adds a batch POST endpoint
 * that generates codes under a rule key for a list of business IDs. The single-ID default method
 * wraps the ID in a one-element list and delegates to that batch endpoint, so both paths share one
 * implementation.
 */
package net.miderix.cloud.resource.core.api;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.security.SecurityRequirement;

import java.util.Collections;
import java.util.List;

import net.miderix.cloud.commons.api.Api;
import net.miderix.cloud.resource.core.domain.CodeResult;
import net.miderix.cloud.resource.core.domain.CodeRuleDTO;
import net.miderix.cloud.resource.core.searchparams.CodeRuleSearchParams;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 编码规则接口.
 *
 */
public interface CodeRuleApi extends Api<CodeRuleDTO, String, CodeRuleSearchParams> {
    /**
     * 创建编码.
     *
     * @param codeRuleKey
     *            编码规则KEY
     * @param businessIds
     *            业务ID集合ID
     * @return List of CodeResult
     */
    @PostMapping(value = "/createCodes/{codeRuleKey}")
    @Operation(summary = "创建编码", security = @SecurityRequirement(name = "Authorization"))
    List<CodeResult> createCodes(
            @Parameter(description = "编码规则KEY", required = true) @PathVariable("codeRuleKey") String codeRuleKey,
            @RequestBody List<String> businessIds);

    /**
     * 创建编码.
     *
     * @param codeRuleKey
     *            编码规则KEY
     * @param businessId
     *            业务ID
     * @return CodeResult
     */
    default CodeResult createCode(String codeRuleKey, String businessId) {
        // The batch call must return at least one CodeResult for the single ID, otherwise get(0)
        // throws IndexOutOfBoundsException; the immutable singletonList also means implementations
        // must not modify the list.
        return createCodes(codeRuleKey, Collections.singletonList(businessId)).get(0);
    }
}
