/*
 * Tests the four oauth lookup endpoints against a live server on a random port, both with
 * TestRestTemplate and through FeignOauthApi. The Feign client reaches the same server once simple
 * discovery is pointed at the port. Each test uses a type made unique with nanoTime. Users 11 and
 * 12 are bound before each test, with 12 bound twice, and everything of that type is unbound
 * afterwards.
 */
package net.miderix.cloud.user.web;

import static org.assertj.core.api.Assertions.assertThat;

import java.net.URI;
import java.util.List;
import java.util.Map;

import net.miderix.cloud.oauth.core.domain.OauthDTO;
import net.miderix.cloud.oauth.core.searchparams.OauthSearchParams;
import net.miderix.cloud.oauth.service.service.OauthService;
import net.miderix.cloud.user.api.feign.FeignOauthApi;
import net.miderix.web.result.ListObject;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.boot.test.web.server.LocalServerPort;
import org.springframework.cloud.client.discovery.simple.SimpleDiscoveryProperties;

/**
 * The four {@code /inside/oauth} endpoints, over HTTP and through {@link FeignOauthApi}.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class OauthTest {

    @Autowired
    private TestRestTemplate rest;

    @Autowired
    private OauthService oauthService;

    @Autowired
    private FeignOauthApi feignOauthApi;

    /**
     * A fresh type per test instance keeps bindings made by other tests or runs out of the
     * results.
     */
    private final String type = "t" + System.nanoTime();

    /** Points the user-internal instance at this test's server (the yml has server.port 0 here). */
    static void pointDiscoveryAt(SimpleDiscoveryProperties discovery, int port) {
        // At least one user-internal instance must be configured, otherwise get(0) throws.
        discovery.getInstances().get("user-internal").get(0).setUri(URI.create("http://localhost:" + port));
    }

    @BeforeEach
    void bind(@Autowired SimpleDiscoveryProperties discovery, @LocalServerPort int port) {
        pointDiscoveryAt(discovery, port);
        // The spaces around the id are deliberate. byUserId(11) then expects "open-11", showing
        // that bind trims the id.
        oauthService.bind(11L, type, " open-11 ");
        oauthService.bind(12L, type, "open-12");
        // The second binding replaces open-12: findAll returns only open-11 and open-12b, and
        // findList reports a total of 2.
        oauthService.bind(12L, type, "open-12b");
    }

    @AfterEach
    void unbind() {
        // A pageSize of 10 is enough to cover the two bindings of this type.
        oauthService.unbind(byType(10));
    }

    private OauthSearchParams byType(int pageSize) {
        OauthSearchParams searchParams = new OauthSearchParams();
        searchParams.setType(type);
        searchParams.setPageSize(pageSize);
        return searchParams;
    }

    @Test
    void byUserId() {
        assertThat(rest.getForObject("/inside/oauth/" + type + "/byUserId/12", OauthDTO.class).getThirdPartyId()).isEqualTo("open-12b");
        // An unknown user gets an error body, so the response is read as a Map and its message
        // compared.
        assertThat(rest.getForObject("/inside/oauth/" + type + "/byUserId/13", Map.class).get("message")).isEqualTo("第三方登录信息不存在");
        assertThat(feignOauthApi.byUserId(type, 11L).getThirdPartyId()).isEqualTo("open-11");
    }

    @Test
    void byThirdPartyId() {
        assertThat(rest.getForObject("/inside/oauth/" + type + "/byThirdPartyId/open-11", OauthDTO.class).getUserId()).isEqualTo(11L);
        assertThat(feignOauthApi.byThirdPartyId(type, "open-12b").getUserId()).isEqualTo(12L);
    }

    @Test
    void findList() {
        ListObject<?> page = rest.postForObject("/inside/oauth", byType(1), ListObject.class);
        // With a pageSize of 1 and two matches, total is 2, maxPageId is 2 and the page holds one
        // item.
        assertThat(page.getTotal()).isEqualTo(2);
        assertThat(page.getMaxPageId()).isEqualTo(2);
        assertThat(page.getList()).hasSize(1);
        assertThat(feignOauthApi.findList(byType(10)).getList()).extracting(OauthDTO::getUserId).containsExactlyInAnyOrder(11L, 12L);
    }

    @Test
    void findAll() {
        // /all ignores the page size and returns both bindings even with a pageSize of 1.
        assertThat(rest.postForObject("/inside/oauth/all", byType(1), List.class)).hasSize(2);
        assertThat(feignOauthApi.findAll(byType(1))).extracting(OauthDTO::getThirdPartyId).containsExactlyInAnyOrder("open-11", "open-12b");
    }
}
