/*
 * Filters for send config searches; SendSmsServiceImpl sets templateKey and enabled=true and
 * leaves manufacturerId unset.
 */
package net.miderix.cloud.notify.core.searchparams;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.miderix.cloud.searchparams.OrderlySearchParams;

/**
 * 短信发送配置搜索参数 (按排序号升序)
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SmsSendConfigSearchParams extends OrderlySearchParams {

    private String templateKey;

    private String manufacturerId;

    private Boolean enabled;
}
