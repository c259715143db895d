/*
 * Template search filters; templateName is matched with LIKE through @SearchModel, while the other
 * fields carry no search model annotation.
 */
package net.miderix.cloud.notify.core.searchparams;

import lombok.Data;

import net.miderix.cloud.notify.core.enums.TemplateType;
import net.miderix.cloud.searchparams.SearchModel;
import net.miderix.cloud.searchparams.SearchModelType;
import net.miderix.cloud.searchparams.SearchParams;

/**
 * 模板搜索参数
 */
@Data
public class TemplateSearchParams implements SearchParams {

    private String templateKey;

    private TemplateType templateType;

    @SearchModel(SearchModelType.LIKE)
    private String templateName;

    private Boolean enabled;
}
