/*
 * Holds optional filter values for searching WeChat Pay configurations, with getters and setters
 * for each and Swagger annotations describing them in the API schema; the search-params
 * annotations tell the library how each value is matched.
 */
package net.miderix.cloud.pay.core.searchparams;

import io.swagger.v3.oas.annotations.media.Schema;

import net.miderix.spring.searchparams.AbstractSearchParams;
import net.miderix.spring.searchparams.Column;
import net.miderix.spring.searchparams.SearchModel;
import net.miderix.spring.searchparams.SearchModelType;

/**
 * 微信支付配置搜索参数.
 */
@Schema(name = "WxPayConfigSearchParams", description = "微信支付配置搜索参数")
public class WxPayConfigSearchParams extends AbstractSearchParams {

    /**
     * Fields with no SearchModel annotation use whatever match mode the search-params library
     * applies by default.
     */
    @Schema(description = "应用ID")
    private String appId;

    /**
     * Matched with LIKE against the appName column, because the Column annotation overrides the
     * field's own name.
     */
    @Schema(description = "应用名称关键字")
    @SearchModel(SearchModelType.LIKE)
    @Column(name = "appName")
    private String appNameLike;

    @Schema(description = "微信支付商户号")
    private String mchId;

    @Schema(description = "服务商模式下的子商户公众账号ID")
    private String subAppId;

    @Schema(description = "服务商模式下的子商户号")
    private String subMchId;

    /**
     * A Boolean object rather than a primitive boolean, so it can hold null as well as true or
     * false.
     */
    @Schema(description = "启用标志")
    private Boolean enable;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppNameLike(String appNameLike) {
        this.appNameLike = appNameLike;
    }

    public void setMchId(String mchId) {
        this.mchId = mchId;
    }

    public void setSubAppId(String subAppId) {
        this.subAppId = subAppId;
    }

    public void setSubMchId(String subMchId) {
        this.subMchId = subMchId;
    }

    public void setEnable(Boolean enable) {
        this.enable = enable;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppNameLike() {
        return appNameLike;
    }

    public String getMchId() {
        return mchId;
    }

    public String getSubAppId() {
        return subAppId;
    }

    public String getSubMchId() {
        return subMchId;
    }

    public Boolean getEnable() {
        return enable;
    }
}
