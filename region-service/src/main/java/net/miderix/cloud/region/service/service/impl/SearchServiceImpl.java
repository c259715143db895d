/*
 * Geocodes an address by calling the location service's geocoder endpoint through the shared query
 * loop.
 */
package net.miderix.cloud.region.service.service.impl;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import net.miderix.cloud.region.core.entity.GeocoderResult;
import net.miderix.cloud.region.service.domain.LbsResponse;
import net.miderix.cloud.region.service.lbs.KeyLoadBalancerAgent;
import net.miderix.cloud.region.service.properties.LbsProperties;
import net.miderix.cloud.region.service.service.SearchService;

import org.springframework.stereotype.Service;

/**
 * 搜索服务实现 (位置服务地址解析).
 */
@Service
public class SearchServiceImpl extends AbstractServiceImpl implements SearchService {

    public SearchServiceImpl(KeyLoadBalancerAgent keyLoadBalancer, LbsProperties lbsProperties,
            ObjectMapper objectMapper) {
        super(keyLoadBalancer, lbsProperties, objectMapper);
    }

    @Override
    public GeocoderResult geocoder(String address) {
        // A blank address is refused before any key is drawn. Other text is trimmed and
        // URL-encoded once for all attempts.
        String value = encode(address);
        // Each retry rebuilds the URL with a fresh key but the same encoded address. A status of 0
        // with no result still counts as a failure.
        return query(key -> "/ws/geocoder/v1/?address=" + value + "&key=" + key,
                new TypeReference<LbsResponse<GeocoderResult>>() {
                });
    }
}
