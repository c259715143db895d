/*
 * Declares the user service's two check endpoints as Spring MVC mappings, each taking a JSON body
 * and answering a boolean. The permission interceptor treats false as a denial.
 */
package net.miderix.cloud.user.core.api;

import net.miderix.cloud.user.core.entity.OtpCheckRequest;
import net.miderix.cloud.user.core.entity.PermissionCheckRequest;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 认证API of the user service ({@code /inside/auth}): permission and OTP checks.
 */
public interface AuthApi {

    @PostMapping("/permissionCheck")
    boolean permissionCheck(@RequestBody PermissionCheckRequest checkRequest);

    /**
     * The request body carries the user id and the code from the OTP header.
     */
    @PostMapping("/otpCheck")
    boolean otpCheck(@RequestBody OtpCheckRequest checkRequest);
}
