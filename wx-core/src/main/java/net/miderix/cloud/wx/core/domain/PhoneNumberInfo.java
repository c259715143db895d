/*
 * Response body wrapping one phone number string, with accessors generated by Lombok.
 */
package net.miderix.cloud.wx.core.domain;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.Data;

/**
 * 电话号码信息.
 */
@Data
@Schema(name = "PhoneNumberInfo", description = "电话号码信息")
public class PhoneNumberInfo {

    @Schema(description = "电话号码")
    private String phoneNumber;
}
