/*
 * Body of AuthApi.otpCheck, holding the user and the code they sent. Lombok @Data generates the
 * accessors.
 */
package net.miderix.cloud.user.core.entity;

import lombok.Data;

/**
 * OTP验证请求.
 */
@Data
public class OtpCheckRequest {

    private Long userId;

    private String otp;
}
