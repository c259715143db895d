/*
 * Provides PermissionCheckApi and OtpCheckApi beans that pass each check to the FeignAuthApi bean.
 * Each bean is skipped when the application already defines one of that type, so a local
 * implementation takes precedence.
 */
package net.miderix.cloud.user.api.autoconfig;

import net.miderix.cloud.user.api.OtpCheckApi;
import net.miderix.cloud.user.api.PermissionCheckApi;
import net.miderix.cloud.user.api.feign.FeignAuthApi;

import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * Permission and OTP checks through the user service ({@code FeignAuthApi}), unless the application has its own.
 */
@Configuration(proxyBeanMethods = false)
public class AuthApiFeignAutoConfigure {

    @Bean
    @ConditionalOnMissingBean(PermissionCheckApi.class)
    public PermissionCheckApi permissionCheckApiFeignWrapper(FeignAuthApi api) {
        // The method reference adapts FeignAuthApi.permissionCheck to the single method of
        // PermissionCheckApi, and the boolean result is passed back unchanged.
        return api::permissionCheck;
    }

    @Bean
    @ConditionalOnMissingBean(OtpCheckApi.class)
    public OtpCheckApi otpCheckApiFeignWrapper(FeignAuthApi api) {
        // The same adaptation applies to otpCheck, so the request and the boolean answer pass
        // through untouched.
        return api::otpCheck;
    }
}
