/*
 * Message service provider: its type picks the sender (http for SMS, smtp for mail in the send
 * services), and config holds the account.
 */
package net.miderix.cloud.notify.core.domain;

import lombok.Data;

import net.miderix.cloud.notify.core.entity.SmsManufacturerConfig;

/**
 * 短信 (消息) 服务商
 */
@Data
public class SmsManufacturerDTO {

    private String manufacturerId;

    private String manufacturerName;

    private String manufacturerType;

    private Boolean enabled;

    private SmsManufacturerConfig config;

    private Integer orderNum;
}
