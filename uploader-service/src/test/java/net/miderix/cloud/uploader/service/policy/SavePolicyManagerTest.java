/*
 * Checks that SavePolicyManager.choose with a null group picks an AntPathSavePolicy configured for
 * '/'. The literal string 'null' falls through to the default policy, so null is not matched as
 * text.
 */
package net.miderix.cloud.uploader.service.policy;

import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;

import net.miderix.cloud.uploader.service.properties.SavePolicyProperties;
import net.miderix.cloud.uploader.service.properties.UploadProperties;

import org.junit.jupiter.api.Test;

class SavePolicyManagerTest {

    @Test
    void groupLessUploadMatchesRootPolicyNotNullPath() {
        SavePolicyProperties root = new SavePolicyProperties();
        root.setPath("/");
        // Null generators are enough here, because only choose is exercised and no path or name is
        // ever generated.
        SavePolicy rootPolicy = new AntPathSavePolicy(root, new UploadProperties(), null, null);
        SavePolicy defaultPolicy = new DefaultSavePolicy(null, null);
        SavePolicyManager manager = new SavePolicyManager();
        manager.setDefaultSavePolicy(defaultPolicy);
        manager.addPolicy(List.of(rootPolicy));

        assertSame(rootPolicy, manager.choose(null));
        assertSame(defaultPolicy, manager.choose("null"));
    }
}
