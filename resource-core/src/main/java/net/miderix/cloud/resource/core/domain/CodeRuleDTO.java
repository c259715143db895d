/*
 * Carries a code rule between layers; format is the code template, and createCodes refuses a rule
 * whose enabled is anything but TRUE, so null counts as off.
 */
package net.miderix.cloud.resource.core.domain;

import io.swagger.v3.oas.annotations.media.Schema;
import lombok.Data;

/**
 * 编码规则.
 */
@Data
@Schema(name = "CodeRuleDTO", description = "编码规则")
public class CodeRuleDTO {

    @Schema(description = "编码规则KEY")
    private String codeRuleKey;

    @Schema(description = "编码规则名称")
    private String codeRuleName;

    @Schema(description = "编码格式")
    private String format;

    @Schema(description = "是否启用")
    private Boolean enabled;

    @Schema(description = "排序号")
    private Integer orderNum;
}
