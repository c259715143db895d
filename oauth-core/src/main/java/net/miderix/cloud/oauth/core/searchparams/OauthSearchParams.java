/*
 * Search filter for third-party login bindings: each set field among user id, type and third-party
 * id becomes an equal condition. The two paging fields are excluded from the conditions and
 * default to page 1 with 10 rows.
 */
package net.miderix.cloud.oauth.core.searchparams;

import lombok.Data;

import net.miderix.cloud.searchparams.SearchModel;
import net.miderix.cloud.searchparams.SearchModelType;
import net.miderix.cloud.searchparams.SearchParams;

/**
 * 第三方登录查询参数 (equal conditions on the set fields; page from 1).
 */
@Data
public class OauthSearchParams implements SearchParams {

    private Long userId;

    private String type;

    private String thirdPartyId;

    @SearchModel(SearchModelType.IGNORE)
    private int pageId = 1;

    @SearchModel(SearchModelType.IGNORE)
    private int pageSize = 10;
}
