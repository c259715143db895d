/*
 * Holds one lazily built client per appId for a fixed app type. getService checks that the app
 * exists, is enabled and has this manager's type, then builds the client through the subclass's
 * build the first time that app is asked for. An app change event evicts the entry, so the next
 * call rebuilds from current settings. The static error turns WeChat errors into
 * ApplicationException for other services.
 */
package net.miderix.cloud.wx.service.service.impl;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import me.chanjar.weixin.common.error.WxErrorException;

import net.miderix.cloud.wx.core.enums.WxAppType;
import net.miderix.cloud.wx.core.exception.WxAppInvalidException;
import net.miderix.cloud.wx.core.exception.WxAppTypeInvalidException;
import net.miderix.cloud.wx.service.entity.WxApp;
import net.miderix.cloud.wx.service.service.WxAppService;
import net.miderix.cloud.wx.stream.customer.events.WxAppChangeEvent;
import net.miderix.commons.exception.ApplicationException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.event.EventListener;

/**
 * WxJava clients per app, built from the enabled app of the type on first use and dropped when the app changes;
 * {@code wx.api-host-url} (if set) replaces WeChat's API host.
 */
public abstract class AbstractWxManagerService<S> {

    /**
     * Concurrent map, so parallel requests share one cache; computeIfAbsent builds at most one
     * client per absent appId.
     */
    private final Map<String, S> services = new ConcurrentHashMap<>();

    /**
     * Fixed per subclass; an app of any other type is refused.
     */
    private final WxAppType type;

    @Autowired
    private WxAppService appService;

    /**
     * Empty by default; subclasses read it in build.
     */
    @Value("${wx.api-host-url:}")
    protected String apiHostUrl;

    protected AbstractWxManagerService(WxAppType type) {
        this.type = type;
    }

    /**
     * WeChat's error as an ApplicationException with its message and code.
     */
    public static ApplicationException error(WxErrorException e) {
        // Keeps WeChat's message as the text and its error code as the code, with the original
        // exception as the cause.
        return new ApplicationException(e.getError().getErrorMsg(), e, e.getError().getErrorCode());
    }

    public S getService(String appId) {
        return services.computeIfAbsent(appId, id -> {
            WxApp app = appService.selectById(id);
            // Failed checks throw from inside computeIfAbsent, so nothing is cached and the next
            // call checks again.
            if (app == null || !Boolean.TRUE.equals(app.getEnable())) {
                throw new WxAppInvalidException();
            }
            if (app.getWxAppType() != type) {
                throw new WxAppTypeInvalidException();
            }
            return build(app);
        });
    }

    @EventListener
    public void onWxAppChange(WxAppChangeEvent event) {
        // Eviction only; the next getService rebuilds. Removing an appId that was never built does
        // nothing.
        services.remove(event.getMessage().getAppId());
    }

    /**
     * Receives an app already checked as enabled and of this manager's type.
     */
    protected abstract S build(WxApp app);
}
