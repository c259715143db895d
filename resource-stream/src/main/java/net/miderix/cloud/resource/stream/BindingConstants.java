/*
 * Constants naming the destinations for dictionary update, dictionary delete and menu delete
 * events, each paired with a name prefix in one lookup map.
 */
package net.miderix.cloud.resource.stream;

import java.util.HashMap;
import java.util.Map;

/**
 * 绑定常量定义
 */
public interface BindingConstants {

    String BINDING_DESTINATION_DICTIONARY_UPDATE = "dictionary.update";

    String BINDING_DESTINATION_DICTIONARY_DELETE = "dictionary.delete";

    String BINDING_DESTINATION_MENU_DELETE = "menu.delete";

    String NAME_PREFIX_DICTIONARY_UPDATE = "dictionaryUpdate";

    String NAME_PREFIX_DICTIONARY_DELETE = "dictionaryDelete";

    String NAME_PREFIX_MENU_DELETE = "menuDelete";

    /**
     * Filled by an anonymous HashMap subclass's initializer when the interface initializes; for
     * example key dictionaryUpdate yields dictionary.update.
     */
    Map<String, String> BINDING_DESTINATIONS = new HashMap<String, String>(3) {
        {
            put(NAME_PREFIX_DICTIONARY_UPDATE, BINDING_DESTINATION_DICTIONARY_UPDATE);
            put(NAME_PREFIX_DICTIONARY_DELETE, BINDING_DESTINATION_DICTIONARY_DELETE);
            put(NAME_PREFIX_MENU_DELETE, BINDING_DESTINATION_MENU_DELETE);
        }
    };
}
