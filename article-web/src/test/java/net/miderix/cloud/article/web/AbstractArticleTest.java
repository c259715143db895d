/*
 * Base for the article web tests: it boots the whole application on a random port against a local
 * MariaDB schema, and gives subclasses an HTTP client, JDBC access and helpers that call the admin
 * endpoints as a chosen user id. The bearer token on each request is built with the application's
 * own TokenFactory, so the user id alone decides which permissions apply.
 */
package net.miderix.cloud.article.web;

import java.util.List;
import java.util.Map;

import net.miderix.cloud.auth.factory.TokenFactory;
import net.miderix.cloud.user.core.entity.IUserTokenInfo;
import net.miderix.cloud.user.core.entity.UserTokenInfo;

import org.junit.jupiter.api.BeforeEach;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.boot.web.server.LocalServerPort;
import org.springframework.cloud.client.DefaultServiceInstance;
import org.springframework.cloud.client.discovery.simple.SimpleDiscoveryProperties;
import org.springframework.context.annotation.Import;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.jdbc.core.JdbcTemplate;

import stubs.user.UserStub;

/**
 * The article service on a random port with the user service stand-in served by the same application (user 1 holds
 * every article key, user 2 only ARTICLE_ARTICLE_MANAGER, user 3 nothing); every test starts from empty tables.
 */
@SpringBootTest(classes = ArticleServerStarter.class, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT,
        properties = {"spring.datasource.url=jdbc:mariadb://127.0.0.1:3306/article_test?createDatabaseIfNotExist=true",
                "auth.token.secret=test-secret", "stubs.user.users[0].user-id=1", "stubs.user.users[0].username=admin",
                "stubs.user.users[0].permissions=ARTICLE_CATEGORY_MANAGER,ARTICLE_CONFIG_MANAGER,"
                        + "ARTICLE_ARTICLE_MANAGER,ARTICLE_ARTICLE_AUDIT",
                "stubs.user.users[1].user-id=2", "stubs.user.users[1].username=editor",
                "stubs.user.users[1].permissions=ARTICLE_ARTICLE_MANAGER",
                "stubs.user.users[2].user-id=3", "stubs.user.users[2].username=guest"})
@Import(UserStub.class)
abstract class AbstractArticleTest {

    // These ids match the stubs.user.users entries in the properties above, so passing one picks
    // that user's permission set.
    static final long ADMIN = 1L;

    static final long EDITOR = 2L;

    static final long GUEST = 3L;

    @LocalServerPort
    int port;

    @Autowired
    TestRestTemplate rest;

    @Autowired
    JdbcTemplate jdbc;

    @Autowired
    TokenFactory<IUserTokenInfo> tokenFactory;

    @Autowired
    SimpleDiscoveryProperties discovery;

    @BeforeEach
    void clean() {
        // Registers user-internal at this test's own port, so the calls the application makes to
        // that service land on UserStub in the same process; the port is known only after startup,
        // which is why this happens here and not in the properties.
        discovery.getInstances().put("user-internal",
                List.of(new DefaultServiceInstance("user-internal-1", "user-internal", "localhost", port, false)));
        // Plain DELETEs clear the rows but not the tables' id counters, so ids keep growing from
        // one test to the next.
        List.of("article", "article_category", "article_category_mapping", "article_config")
                .forEach(table -> jdbc.update("DELETE FROM " + table));
    }

    @SuppressWarnings("unchecked")
    Map<String, Object> admin(HttpMethod method, String path, Object body, Long userId) {
        // Returns the body as a map; the tests read error replies the same way, through their
        // message key.
        return admin(method, path, body, Map.class, userId).getBody();
    }

    <T> ResponseEntity<T> admin(HttpMethod method, String path, Object body, Class<T> type, Long userId) {
        HttpHeaders headers = new HttpHeaders();
        // A fresh token for each request, carrying only the user id.
        headers.setBearerAuth(tokenFactory.createAccessToken(new UserTokenInfo(userId)));
        headers.setContentType(MediaType.APPLICATION_JSON);
        return rest.exchange(path, method, new HttpEntity<>(body, headers), type);
    }

    Long category(String name, Long parentId, int orderNum) {
        Map<String, Object> body = Map.of("articleCategoryName", name, "parentId", parentId, "orderNum", orderNum);
        // JSON numbers come back as Integer or Long depending on their size, so the id is read
        // through Number.
        return ((Number) admin(HttpMethod.POST, "/user/articleCategory", body, ADMIN).get("articleCategoryId")).longValue();
    }

    static Long id(Map<String, Object> article) {
        return ((Number) article.get("articleId")).longValue();
    }
}
