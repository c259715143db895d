/*
 * Holds the list of save policies and, for each group, picks the first enabled policy that accepts
 * it, trying them from lowest order up. The default is kept outside the list and is returned only
 * when no listed policy matches.
 */
package net.miderix.cloud.uploader.service.policy;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.springframework.lang.Nullable;

/**
 * 保存策略管理器
 */
public class SavePolicyManager {

    private SavePolicy defaultSavePolicy;

    private List<SavePolicy> policies = new ArrayList<>();

    /**
     * 添加策略
     *
     * @param policies
     *         策略列表, null不处理
     */
    @Nullable
    public void addPolicy(List<SavePolicy> policies) {
        if (policies != null && !policies.isEmpty()) {
            // Builds a new list with duplicates removed by equals, keeping the copy that came
            // first.
            this.policies = Stream.concat(this.policies.stream(), policies.stream())
                    .distinct()
                    .collect(Collectors.toList());
        }
    }

    /**
     * 移除策略
     *
     * @param policies
     *         策略列表, null不处理
     */
    @Nullable
    public void removePolicy(List<SavePolicy> policies) {
        if (policies != null && !policies.isEmpty()) {
            this.policies.removeAll(policies);
        }
    }

    /**
     * 选择一个可用的策略
     *
     * @param group
     *         URL GROUP
     * @return 保存策略
     */
    public SavePolicy choose(String group) {
        // Group images becomes /images and a null group becomes /, the form the Ant patterns are
        // matched against.
        String path = group == null ? "/" : "/" + group;
        // Sorting runs anew on each call, and the sort is stable, so equal orders keep list order.
        // The result is null when nothing matches and no default was set.
        return policies.stream()
                .sorted()
                .filter(policy -> policy.isEnabled() && policy.accept(path))
                .findFirst()
                .orElse(defaultSavePolicy);
    }

    /**
     * 设置默认策略
     *
     * @param defaultSavePolicy
     *         默认策略
     */
    public void setDefaultSavePolicy(SavePolicy defaultSavePolicy) {
        this.defaultSavePolicy = defaultSavePolicy;
    }
}
