/*
 * Hands out location-service keys round-robin from the configured list, using one atomic counter
 * shared by all callers.
 */
package net.miderix.cloud.region.service.lbs;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import net.miderix.cloud.region.core.exception.LbsKeyInvalidException;
import net.miderix.cloud.region.service.properties.LbsProperties;

/**
 * 位置服务key分配: 按顺序轮流返回 lbs.keys 中的key.
 */
public class KeyLoadBalancerAgent {

    private final LbsProperties properties;

    private final AtomicInteger index = new AtomicInteger();

    public KeyLoadBalancerAgent(LbsProperties properties) {
        this.properties = properties;
    }

    public String getKey() {
        List<String> keys = properties.getKeys();
        // An empty key list fails with LbsKeyInvalidException instead of an index error.
        if (keys.isEmpty()) {
            throw new LbsKeyInvalidException();
        }
        // floorMod keeps the index in range even after the counter overflows to negative values.
        // With three keys, successive calls return key 0, 1, 2, 0 and so on.
        return keys.get(Math.floorMod(index.getAndIncrement(), keys.size()));
    }
}
