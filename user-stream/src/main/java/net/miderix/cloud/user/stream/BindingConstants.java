/*
 * Defines five name prefixes for user and department add, update and delete events, and five
 * matching dot-separated binding destination names. BINDING_DESTINATIONS joins them so code
 * holding a prefix can look up its destination.
 */
package net.miderix.cloud.user.stream;

import java.util.HashMap;
import java.util.Map;

public interface BindingConstants {

    String BINDING_DESTINATION_USER_ADD = "user.add";

    String BINDING_DESTINATION_USER_UPDATE = "user.update";

    String BINDING_DESTINATION_DEPARTMENT_ADD = "department.add";

    String BINDING_DESTINATION_DEPARTMENT_UPDATE = "department.update";

    String BINDING_DESTINATION_DEPARTMENT_DELETE = "department.delete";

    String NAME_PREFIX_USER_ADD = "userAdd";

    String NAME_PREFIX_USER_UPDATE = "userUpdate";

    String NAME_PREFIX_DEPARTMENT_ADD = "departmentAdd";

    String NAME_PREFIX_DEPARTMENT_UPDATE = "departmentUpdate";

    String NAME_PREFIX_DEPARTMENT_DELETE = "departmentDelete";

    /**
     * An instance initializer in an anonymous HashMap subclass fills the map with one entry per
     * prefix, so "userAdd" looks up "user.add" and "departmentDelete" looks up
     * "department.delete". The map stays mutable, so a put from any caller is seen by every reader
     * of this constant.
     */
    Map<String, String> BINDING_DESTINATIONS = new HashMap<String, String>(5) {

        {
            put(BindingConstants.NAME_PREFIX_DEPARTMENT_ADD,
                    BindingConstants.BINDING_DESTINATION_DEPARTMENT_ADD);
            put(BindingConstants.NAME_PREFIX_DEPARTMENT_UPDATE,
                    BindingConstants.BINDING_DESTINATION_DEPARTMENT_UPDATE);
            put(BindingConstants.NAME_PREFIX_DEPARTMENT_DELETE,
                    BindingConstants.BINDING_DESTINATION_DEPARTMENT_DELETE);
            put(BindingConstants.NAME_PREFIX_USER_ADD, BindingConstants.BINDING_DESTINATION_USER_ADD);
            put(BindingConstants.NAME_PREFIX_USER_UPDATE,
                    BindingConstants.BINDING_DESTINATION_USER_UPDATE);
        }
    };
}
