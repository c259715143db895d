/*
 * Requires a one-time password on handler methods marked with NeedTwoFactorAuthentication, inside
 * the per-request hook inherited from the base interceptor. The OTP is read from the request's
 * "OTP" header and paired with the current user's id from UserContextHandler. The pair is passed
 * to the OtpCheckApi bean, and a missing or rejected code ends the request with an exception. A
 * refreshable configuration flag can switch the whole check off.
 */
package net.miderix.cloud.user.auth.web.interceptor;

import javax.servlet.http.HttpServletRequest;

import net.miderix.cloud.auth.web.interceptor.AbstractHandlerInterceptor;
import net.miderix.cloud.commons.util.SpringUtils;
import net.miderix.cloud.user.api.OtpCheckApi;
import net.miderix.cloud.user.auth.UserContextHandler;
import net.miderix.cloud.user.auth.annotation.NeedTwoFactorAuthentication;
import net.miderix.cloud.user.auth.web.properties.UserAuthWebProperties;
import net.miderix.cloud.user.core.entity.OtpCheckRequest;
import net.miderix.cloud.user.core.exception.NeedTwoFactorAuthenticationException;
import net.miderix.cloud.user.core.exception.TwoFactorAuthenticationFailException;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.web.method.HandlerMethod;

/**
 * 用户OTP二次验证拦截器
 *
 */
@Component
public class UserOptCheckHandlerInterceptor extends AbstractHandlerInterceptor {

    /**
     * Injected through the setter below and may stay null, in which case disabledOtpCheck keeps
     * the check enabled.
     */
    private UserAuthWebProperties userAuthProperties;

    @Override
    protected void preHandleWithToken(HttpServletRequest request, HandlerMethod handlerMethod, String token) {
        NeedTwoFactorAuthentication needTwoFactorAuthentication = getAnnotation(handlerMethod,
                NeedTwoFactorAuthentication.class);
        // Skips checking when the annotation is absent, its enabled flag is false, or
        // configuration disables OTP checks.
        if (needTwoFactorAuthentication == null || !needTwoFactorAuthentication.enabled() || disabledOtpCheck()) {
            return;
        }

        // A blank header counts as missing: "  " trims to null and raises
        // NeedTwoFactorAuthenticationException.
        String otp = StringUtils.trimToNull(request.getHeader("OTP"));
        if (otp == null) {
            throw new NeedTwoFactorAuthenticationException();
        }

        OtpCheckRequest otpCheckRequest = new OtpCheckRequest();
        // The code is verified for the user held by UserContextHandler for this request.
        otpCheckRequest.setUserId(UserContextHandler.getUserId());
        otpCheckRequest.setOtp(otp);

        // The bean is looked up on every call, and a false answer rejects the request with
        // TwoFactorAuthenticationFailException.
        if (!SpringUtils.getBean(OtpCheckApi.class).accept(otpCheckRequest)) {
            throw new TwoFactorAuthenticationFailException();
        }
    }

    /**
     * 是否禁用OTP校验
     *
     * @return 是否禁用OTP校验
     */
    private boolean disabledOtpCheck() {
        return userAuthProperties != null && userAuthProperties.isDisableOtpCheck();
    }

    @Autowired
    public void setUserAuthProperties(UserAuthWebProperties userAuthProperties) {
        this.userAuthProperties = userAuthProperties;
    }
}
