/*
 * Thrown when the permission check answers false, with its message resolved through the i18n key
 * returned by getKey.
 */
package net.miderix.cloud.user.core.exception;

import net.miderix.cloud.core.exception.AbstractI18nApplicationException;

/**
 * 没有操作权限异常.
 */
public class PermissionDeniedException extends AbstractI18nApplicationException {

    private static final long serialVersionUID = 1L;

    @Override
    protected String getKey() {
        // AuthFlowTest expects this message in a 400 body when a user lacks the permission.
        return "message.exception.user.permissionDenied";
    }
}
