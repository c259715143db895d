/*
 * Fetches the child districts of a region from the location service's getchildren endpoint, making
 * up to the configured number of attempts. Key choice, the HTTP request, response checking and
 * data checking come from the base class. This class builds the URL, parses the JSON into a list
 * of lists and returns the first inner list.
 */
package net.miderix.cloud.region.service.service.impl;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import net.miderix.cloud.region.service.domain.District;
import net.miderix.cloud.region.service.domain.LbsResponse;
import net.miderix.cloud.region.service.lbs.KeyLoadBalancerAgent;
import net.miderix.cloud.region.service.properties.LbsProperties;
import net.miderix.cloud.region.service.service.DistrictService;
import net.miderix.commons.exception.ApplicationException;
import net.miderix.commons.number.NumberHelper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 行政区划基础功能服务实现类
 */
@Service
public class DistrictServiceImpl extends AbstractServiceImpl implements DistrictService {

    private static final Logger log = LoggerFactory.getLogger(DistrictServiceImpl.class);

    public DistrictServiceImpl(
            KeyLoadBalancerAgent keyLoadBalancer,
            LbsProperties lbsProperties,
            ObjectMapper objectMapper) {
        super(keyLoadBalancer, lbsProperties, objectMapper);
    }

    @Override
    public Collection<District> getChildren(Long regionId) {
        // Because i is incremented before each try, a retryNumber of 3 allows three requests, and
        // a value of 0 or less still allows one.
        int retryNumber = getRetryNumber();

        int i = 0;

        do {
            i++;
            try {
                // getKey is called again on each attempt.
                String key = getKey();

                String url = "/ws/district/v1/getchildren";

                // Without a positive id the query leaves id out and returns the top level.
                if (NumberHelper.greaterZero(regionId)) {
                    url += "?id=" + regionId + "&key=" + key;
                }
                else {
                    url += "?&key=" + key;
                }

                // 日志中隐藏api key
                log.debug("current url {}", url.replace("key=" + key, "key=***"));

                // The data is a list of lists, and only its first inner list is returned as the
                // children.
                LbsResponse<List<List<District>>> result = objectMapper.readValue(getResult(url),
                        new TypeReference<LbsResponse<List<List<District>>>>() {
                        });

                List<List<District>> data = resultCheck(key, result);

                dataCheck(data);

                // An empty result is retried, but on the last attempt it returns an empty
                // collection instead of throwing.
                if (data.isEmpty()) {
                    if (i >= retryNumber) {
                        return Collections.emptyList();
                    }
                    continue;
                }

                return data.get(0);

            }
            catch (Exception e) {
                // Earlier failures are dropped and the loop retries at once with no delay. On the
                // last attempt the error is rethrown, wrapped in ApplicationException unless it
                // already is one.
                if (i >= retryNumber) {
                    throw e instanceof ApplicationException ? (ApplicationException) e : new ApplicationException(e);
                }
            }
        }
        while (true);
    }

}
