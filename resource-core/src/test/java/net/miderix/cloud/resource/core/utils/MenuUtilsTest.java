/*
 * Checks that MenuUtils.importPreview merges imported menus with the existing ones and drops
 * imports whose parent chain cannot be resolved.
 */
package net.miderix.cloud.resource.core.utils;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.List;

import net.miderix.cloud.resource.core.domain.MenuDTO;

import org.junit.jupiter.api.Test;

class MenuUtilsTest {

    private static MenuDTO menu(String key, String parent) {
        MenuDTO menu = new MenuDTO();
        menu.setMenuKey(key);
        menu.setParentKey(parent);
        return menu;
    }

    @Test
    void importPreviewDropsWholeBranchesWithoutParentAndTrimsKeys() {
        // Keys and parent keys are padded with spaces on purpose; a's parent X exists nowhere, b
        // and c hang below a, and e has no parent.
        List<MenuDTO> imports = List.of(menu(" a ", "X"), menu("b", " a "), menu("c", "b"), menu(" d ", " home "),
                menu("e", null));

        // Expected: a is dropped for its unknown parent, b and c fall with it, d is kept under
        // home once trimmed, and e comes back with parent Root.
        assertThat(MenuUtils.importPreview(imports, List.of(menu("home", "Root"))))
                .extracting(MenuDTO::getMenuKey, MenuDTO::getParentKey)
                .containsExactlyInAnyOrder(
                        org.assertj.core.groups.Tuple.tuple("home", "Root"),
                        org.assertj.core.groups.Tuple.tuple("d", "home"),
                        org.assertj.core.groups.Tuple.tuple("e", "Root"));
    }
}
