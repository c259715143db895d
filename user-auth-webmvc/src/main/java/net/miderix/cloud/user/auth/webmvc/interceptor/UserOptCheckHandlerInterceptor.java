/*
 * Enforces a one-time-password check on handler methods whose NeedTwoFactorAuthentication
 * annotation is enabled. preHandleWithToken skips the check when the annotation is absent or
 * disabled, or when configuration turns the check off. Otherwise it reads the OTP header and has
 * the OtpCheckApi bean judge the code for the user held by UserContextHandler. A missing code and
 * a rejected code raise different exceptions.
 */
package net.miderix.cloud.user.auth.webmvc.interceptor;

import java.util.Optional;

import javax.servlet.http.HttpServletRequest;

import net.miderix.cloud.auth.webmvc.interceptor.AbstractHandlerInterceptor;
import net.miderix.cloud.core.util.SpringUtils;
import net.miderix.cloud.user.api.OtpCheckApi;
import net.miderix.cloud.user.auth.UserContextHandler;
import net.miderix.cloud.user.auth.annotation.NeedTwoFactorAuthentication;
import net.miderix.cloud.user.auth.webmvc.properties.UserAuthWebProperties;
import net.miderix.cloud.user.core.entity.OtpCheckRequest;
import net.miderix.cloud.user.core.exception.NeedTwoFactorAuthenticationException;
import net.miderix.cloud.user.core.exception.TwoFactorAuthenticationFailException;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.web.method.HandlerMethod;

/**
 * 用户OTP双因素认证检查拦截器
 */
@Component
public class UserOptCheckHandlerInterceptor extends AbstractHandlerInterceptor {

    private UserAuthWebProperties userAuthProperties;

    @Override
    protected void preHandleWithToken(HttpServletRequest request, HandlerMethod handlerMethod, String token) {

        NeedTwoFactorAuthentication needTwoFactorAuthentication = getAnnotation(handlerMethod,
                NeedTwoFactorAuthentication.class);

        // A missing annotation and enabled() false both map to false, so the check runs only when
        // the annotation is present and enabled and OTP checking is not disabled.
        if (!Optional.ofNullable(needTwoFactorAuthentication).map(NeedTwoFactorAuthentication::enabled).orElse(false)
                || disabledOtpCheck()) {
            return;
        }

        // trimToNull turns an absent, empty or whitespace-only header into null, so all three
        // cases ask the client for a code instead of failing the check.
        String otp = StringUtils.trimToNull(request.getHeader("OTP"));

        if (otp == null) {
            throw new NeedTwoFactorAuthenticationException();
        }

        OtpCheckRequest otpCheckRequest = new OtpCheckRequest();
        // Reads the user from UserContextHandler, so a user must already be held there for this
        // request.
        otpCheckRequest.setUserId(UserContextHandler.getUser().getUserId());
        otpCheckRequest.setOtp(otp);

        // The API bean is looked up from the Spring context on each call instead of being
        // injected.
        if (!SpringUtils.getBean(OtpCheckApi.class).accept(otpCheckRequest)) {
            throw new TwoFactorAuthenticationFailException();
        }
    }

    private boolean disabledOtpCheck() {
        // If no properties bean was injected, the field stays null and the OTP check stays on.
        return Optional.ofNullable(userAuthProperties).map(UserAuthWebProperties::isDisableOtpCheck).orElse(false);
    }

    @Autowired
    public void setUserAuthProperties(UserAuthWebProperties userAuthProperties) {
        this.userAuthProperties = userAuthProperties;
    }
}
