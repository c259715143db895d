/*
 * Pairs a business id with the code generated for it; CodeRuleServiceImpl.createCodes returns one
 * of these per id, in input order.
 */
package net.miderix.cloud.resource.core.domain;

import io.swagger.v3.oas.annotations.media.Schema;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 编码结果.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@Schema(name = "CodeResult", description = "编码结果")
public class CodeResult {

    @Schema(description = "业务ID")
    private String businessId;

    @Schema(description = "编码")
    private String code;
}
