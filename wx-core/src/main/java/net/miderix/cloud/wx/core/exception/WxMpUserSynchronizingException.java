/*
 * Signals that official-account users are still synchronizing, reporting one constant message key
 * to its base class.
 */
package net.miderix.cloud.wx.core.exception;

import net.miderix.cloud.core.exception.AbstractI18nApplicationException;

/**
 * 微信公众号用户同步中异常
 *
 */
public class WxMpUserSynchronizingException extends AbstractI18nApplicationException {

    private static final long serialVersionUID = 1L;

    /**
     * Key is fixed, so every instance reports the same message.
     */
    private static final String MESSAGE_KEY = "message.exception.wx.wxMpUserSynchronizing";

    @Override
    protected String getKey() {
        return MESSAGE_KEY;
    }

}
