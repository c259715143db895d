/*
 * Dictionary entry carried as a node of an ordered tree, where the entry's own code links it to
 * its parent's code.
 */
package net.miderix.cloud.resource.core.domain;

import io.swagger.v3.oas.annotations.media.Schema;
import lombok.Data;
import lombok.EqualsAndHashCode;

import net.miderix.cloud.commons.entity.BaseOrderlyTreeEntity;

/**
 * 字典.
 *
 */
@EqualsAndHashCode(callSuper = true)
@Data
@Schema(name = "DictionaryDTO", description = "字典")
public class DictionaryDTO extends BaseOrderlyTreeEntity<DictionaryDTO, String> {

    @Schema(description = "字典编码")
    private String dictionaryCode;

    @Schema(description = "上级字典编码")
    private String parentDictionaryCode;

    @Schema(description = "字典名称")
    private String dictionaryName;

    @Schema(description = "说明")
    private String description;

    @Schema(description = "字典值")
    private String dataValue;

    @Schema(description = "是否启用")
    private Boolean enabled;

    /**
     * Tree identity is the business code, not a generated key.
     */
    @Override
    public String id() {
        return dictionaryCode;
    }

    /**
     * Links this entry beneath the entry whose dictionaryCode matches.
     */
    @Override
    public String parentId() {
        return parentDictionaryCode;
    }
}
