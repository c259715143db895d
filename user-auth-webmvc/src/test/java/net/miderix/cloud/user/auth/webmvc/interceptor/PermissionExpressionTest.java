/*
 * Calls the package-private parseKeys directly from the same package. Accepted expressions must
 * give their keys in order, and every other form must throw ApplicationException.
 */
package net.miderix.cloud.user.auth.webmvc.interceptor;

import static net.miderix.cloud.user.auth.webmvc.interceptor.UserPermissionCheckHandlerInterceptor.parseKeys;
import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import net.miderix.commons.exception.ApplicationException;

import org.junit.jupiter.api.Test;

class PermissionExpressionTest {

    @Test
    void keysOfExpressions() {
        assertThat(parseKeys("hasKey(REGION_MANAGER)")).containsExactly("REGION_MANAGER");
        // Outer spaces, the space after the comma and the quotes around the second key are all
        // removed.
        assertThat(parseKeys(" anyKey(WX_USER_READONLY, 'WX_USER_MANAGER') ")).containsExactly("WX_USER_READONLY", "WX_USER_MANAGER");
    }

    @Test
    void refusesOtherExpressions() {
        // The cases are: two keys in hasKey, empty parentheses, an unknown function, two
        // expressions joined by "or" (the pattern must match the whole string) and a bare key.
        for (String expression : new String[] {"hasKey(A,B)", "hasKey()", "allKey(A)", "hasKey(A) or hasKey(B)", "A"}) {
            assertThatThrownBy(() -> parseKeys(expression)).isInstanceOf(ApplicationException.class);
        }
    }
}
