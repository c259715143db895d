/*
 * Base for services that call the location web service. Each query draws a key from the shared
 * balancer, builds the URL with it and sends a GET to lbs.host. The JSON body is parsed into an
 * LbsResponse, its status and result are checked, and any failure is retried until
 * lbs.retry-number attempts are used. Subclasses supply only the path builder and the response
 * type, after passing user input through encode.
 */
package net.miderix.cloud.region.service.service.impl;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Set;
import java.util.function.Function;

import net.miderix.cloud.region.core.exception.LbsKeyInvalidException;
import net.miderix.cloud.region.core.exception.LbsQueryInvalidException;
import net.miderix.cloud.region.service.domain.LbsResponse;
import net.miderix.cloud.region.service.lbs.KeyLoadBalancerAgent;
import net.miderix.cloud.region.service.properties.LbsProperties;
import net.miderix.commons.exception.ApplicationException;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 位置服务调用基类: 地址取自 lbs.host, key 轮流取自 lbs.keys, 失败重试 lbs.retry-number 次, 检查响应状态.
 */
public abstract class AbstractServiceImpl {

    private static final Logger log = LoggerFactory.getLogger(AbstractServiceImpl.class);

    /**
     * 表示key无效(格式错误、未授权、已停用)的响应状态.
     */
    private static final Set<Integer> KEY_INVALID_STATUS = Set.of(110, 111, 112, 190, 311);

    /**
     * One client is shared by all instances. The 5 second limit covers connecting only, while each
     * request sets its own 10 second timeout.
     */
    private static final HttpClient CLIENT = HttpClient.newBuilder().connectTimeout(Duration.ofSeconds(5)).build();

    private final KeyLoadBalancerAgent keyLoadBalancer;

    private final LbsProperties lbsProperties;

    protected final ObjectMapper objectMapper;

    protected AbstractServiceImpl(KeyLoadBalancerAgent keyLoadBalancer, LbsProperties lbsProperties,
            ObjectMapper objectMapper) {
        this.keyLoadBalancer = keyLoadBalancer;
        this.lbsProperties = lbsProperties;
        this.objectMapper = objectMapper;
    }

    protected int getRetryNumber() {
        return lbsProperties.getRetryNumber();
    }

    protected String getKey() {
        return keyLoadBalancer.getKey();
    }

    /**
     * GET of a path (with its query) on the LBS host; returns the body.
     */
    protected String getResult(String url) throws IOException, InterruptedException {
        // The url is appended unchanged to lbs.host, so it must start with a slash and already be
        // encoded.
        HttpRequest request = HttpRequest.newBuilder(URI.create(lbsProperties.getHost() + url))
                .timeout(Duration.ofSeconds(10)).GET().build();
        // The HTTP status code is not examined; the body is returned as it is and judged by its
        // JSON status.
        return CLIENT.send(request, HttpResponse.BodyHandlers.ofString(StandardCharsets.UTF_8)).body();
    }

    protected <T> T resultCheck(String key, LbsResponse<T> response) {
        if (response.getStatus() == 0) {
            return response.getResult();
        }
        // Only the first four characters of the key reach the log.
        log.warn("lbs status {} ({}) with key {}***", response.getStatus(), response.getMessage(), StringUtils.left(key, 4));
        // Key problems and query problems raise different exceptions, but query retries both the
        // same way.
        throw KEY_INVALID_STATUS.contains(response.getStatus()) ? new LbsKeyInvalidException()
                : new LbsQueryInvalidException();
    }

    /**
     * A success status with no result still counts as a failed query.
     */
    protected void dataCheck(Object data) {
        if (data == null) {
            throw new LbsQueryInvalidException();
        }
    }

    /**
     * One checked LBS call with retries; the url is built from the key of each attempt.
     */
    protected <T> T query(Function<String, String> url, TypeReference<LbsResponse<T>> type) {
        // Attempts count from 1, so a retry number of 3 allows at most three attempts, and the
        // third failure is thrown. A value of 0 or 1 allows one attempt.
        for (int i = 1;; i++) {
            try {
                // A fresh key is taken on each attempt, so a retry after a key failure moves on to
                // the next key in the rotation.
                String key = getKey();
                // The same key builds the URL and goes to resultCheck, so the log names the key
                // that was actually used.
                T result = resultCheck(key, objectMapper.readValue(getResult(url.apply(key)), type));
                dataCheck(result);
                return result;
            }
            catch (Exception e) {
                if (i >= getRetryNumber()) {
                    // An ApplicationException passes through unchanged. Anything else, such as an
                    // IOException or a JSON parse error, is wrapped in one.
                    throw e instanceof ApplicationException ? (ApplicationException) e : new ApplicationException(e);
                }
            }
        }
    }

    protected static String encode(String value) {
        // Blank input is refused before any request is made. Other text is trimmed and then
        // form-encoded as UTF-8, so a space becomes +.
        if (StringUtils.isBlank(value)) {
            throw new LbsQueryInvalidException();
        }
        return URLEncoder.encode(value.trim(), StandardCharsets.UTF_8);
    }
}
