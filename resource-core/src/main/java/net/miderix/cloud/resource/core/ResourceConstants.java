package net.miderix.cloud.resource.core;

/**
 * 资源相关常量类.
 *
 */
public interface ResourceConstants {
    /**
     * 字典默认父节点编码.
     */
    String DICTIONARY_DEFAULT_PARENT_CODE = "EMPTY";

    /**
     * 菜单根节点键.
     */
    String MENU_ROOT_KEY = "Root";

    /**
     * 菜单默认组件路径.
     */
    String MENU_DEFAULT_COMPONENT_PATH = MENU_ROOT_KEY;

}
