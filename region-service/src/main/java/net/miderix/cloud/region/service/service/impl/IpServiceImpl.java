/*
 * Locates an IP address through the location service's IP endpoint, using the shared query loop
 * for keys, retries and checks.
 */
package net.miderix.cloud.region.service.service.impl;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import net.miderix.cloud.region.core.domain.IpQueryResult;
import net.miderix.cloud.region.service.domain.LbsResponse;
import net.miderix.cloud.region.service.lbs.KeyLoadBalancerAgent;
import net.miderix.cloud.region.service.properties.LbsProperties;
import net.miderix.cloud.region.service.service.IpService;

import org.springframework.stereotype.Service;

/**
 * IP定位服务实现 (位置服务 IP 定位).
 */
@Service
public class IpServiceImpl extends AbstractServiceImpl implements IpService {

    public IpServiceImpl(KeyLoadBalancerAgent keyLoadBalancer, LbsProperties lbsProperties, ObjectMapper objectMapper) {
        super(keyLoadBalancer, lbsProperties, objectMapper);
    }

    @Override
    public IpQueryResult query(String ip) {
        // Encoding happens once, outside the lambda, so a blank IP fails immediately and is never
        // retried.
        String value = encode(ip);
        // The lambda receives the key of each attempt. The anonymous TypeReference keeps the full
        // generic type, so Jackson builds an LbsResponse<IpQueryResult>.
        return query(key -> "/ws/location/v1/ip?ip=" + value + "&key=" + key,
                new TypeReference<LbsResponse<IpQueryResult>>() {
                });
    }
}
