/*
 * End-to-end checks of article management over HTTP: an editor's article waiting for audit, its
 * approval by the admin, public reads and view counting, hiding and showing, refusals for a
 * missing token or key, audit-state rules and deletion. Each test drives the endpoints through the
 * AbstractArticleTest helpers and checks both the responses and the raw table rows.
 */
package net.miderix.cloud.article.web;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

/**
 * /user/article add, edit, audit, show, unShow, delete and reads, /user/simpleArticle, /user/articleConfig, and the
 * public /commons/article and /commons/simpleArticle reads of the result.
 */
class ArticleAdminTest extends AbstractArticleTest {

    @Test
    @SuppressWarnings("unchecked")
    void auditedArticleIsShownListedAndCounted() {
        Long news = category("新闻", 0L, 0);
        Long tech = category("科技", 0L, 1);
        // Audit is switched on first, so the editor's later additions wait because the editor
        // lacks ARTICLE_ARTICLE_AUDIT; the editor may still read the settings.
        assertThat(admin(HttpMethod.POST, "/user/articleConfig/save", Map.of("audit", "true"), ADMIN)).containsEntry("audit", "true");
        assertThat(admin(HttpMethod.POST, "/user/articleConfig", null, EDITOR)).containsEntry("audit", "true");

        Map<String, Object> added = admin(HttpMethod.PUT, "/user/article", article(" 第一篇 ", news, tech), EDITOR);
        Long id = id(added);
        // The title comes back trimmed, and the secondary ids [tech, news] come back as [tech]:
        // the main category is dropped from the secondaries while the mapping table still links
        // both.
        assertThat(added).containsEntry("title", "第一篇").containsEntry("auditStatus", "WAIT").containsEntry("published", false)
                .containsEntry("hasAttachment", true).containsEntry("secondaryArticleCategoryIds", List.of(tech));
        assertThat(jdbc.queryForList("SELECT articleCategoryId FROM article_category_mapping WHERE articleId = ?", Long.class, id))
                .containsExactlyInAnyOrder(news, tech);
        // An unpublished article reads as missing on the public side.
        assertThat(rest.getForObject("/commons/article/" + id, Map.class).get("message")).isEqualTo("文章不存在");

        Map<String, Object> edited = admin(HttpMethod.PUT, "/user/article/" + id, article("第一篇(改)", news, tech), EDITOR);
        assertThat(edited).containsEntry("auditStatus", "WAIT").containsEntry("title", "第一篇(改)");
        // Only the admin holds the audit key, so the editor's pass is refused and the admin's pass
        // publishes the article.
        assertThat(admin(HttpMethod.PUT, "/user/article/" + id + "/audit/pass", null, EDITOR).get("message")).isEqualTo("没有操作权限");
        assertThat(admin(HttpMethod.PUT, "/user/article/" + id + "/audit/pass", null, ADMIN))
                .containsEntry("auditStatus", "PASS").containsEntry("published", true);

        List<Map<String, Object>> list = rest.postForObject("/commons/article/search/list", Map.of(), List.class);
        assertThat(list).extracting(a -> a.get("title")).containsExactly("第一篇(改)");
        List<Map<String, Object>> withCategories = rest.postForObject("/commons/article/search/list",
                Map.of("queryCategory", true), List.class);
        assertThat((List<?>) withCategories.get(0).get("categories")).hasSize(2);
        assertThat(rest.postForObject("/commons/article/search/page?pageId=1&pageSize=1", Map.of(), Map.class)).containsEntry("total", 1);
        Map<String, Object> read = rest.getForObject("/commons/article/" + id, Map.class);
        // Each successful public read adds a view: this read gives 1, and the read by unique key
        // first below gives 2.
        assertThat(read).containsEntry("viewNumber", 1).containsEntry("content", "正文");
        assertThat((List<Map<String, Object>>) read.get("categories")).extracting(c -> c.get("articleCategoryName"))
                .containsExactlyInAnyOrder("新闻", "科技");
        assertThat((List<?>) read.get("attachments")).hasSize(2);
        assertThat(rest.getForObject("/commons/article/first", Map.class)).containsEntry("viewNumber", 2);
        // The simple variant answers for the same key without the body text.
        assertThat(rest.getForObject("/commons/simpleArticle/first", Map.class)).containsEntry("title", "第一篇(改)")
                .doesNotContainKey("content");

        admin(HttpMethod.PUT, "/user/article/" + id + "/unShow", null, ADMIN);
        // Hiding takes the article off the public side only; the admin read and the editor's list
        // below still include it.
        assertThat(rest.postForObject("/commons/simpleArticle/search/list", Map.of(), List.class)).isEmpty();
        assertThat(rest.getForObject("/commons/article/" + id, Map.class).get("message")).isEqualTo("文章不存在");
        assertThat((List<?>) admin(HttpMethod.GET, "/user/article/" + id, null, ADMIN).get("categories")).hasSize(2);
        assertThat(admin(HttpMethod.POST, "/user/simpleArticle/search/list", null, List.class, EDITOR).getBody()).hasSize(1);

        admin(HttpMethod.PUT, "/user/article/" + id + "/show", null, ADMIN);
        // 3 and not 4, because the refused read while the article was hidden counted no view.
        assertThat(rest.getForObject("/commons/article/" + id, Map.class)).containsEntry("viewNumber", 3);
        // Every action above is logged under its own text, read back from /inside/operationLog.
        assertThat(rest.getForObject("/inside/operationLog", Map[].class)).extracting(m -> m.get("operationContent"))
                .contains("保存文章配置", "添加文章", "编辑文章", "文章审核通过", "隐藏文章", "显示文章");
    }

    @Test
    void refusedWithoutTokenOrKey() {
        Map<String, Object> body = article("标题", category("新闻", 0L, 0), null);
        // Sent with no Authorization header, so the reply is the invalid-token message.
        assertThat(rest.exchange("/user/article", HttpMethod.PUT, new org.springframework.http.HttpEntity<>(body), Map.class)
                .getBody().get("message")).isEqualTo("访问令牌无效");
        // GUEST has a valid token but no permissions; EDITOR has ARTICLE_ARTICLE_MANAGER but not
        // ARTICLE_CONFIG_MANAGER.
        assertThat(admin(HttpMethod.PUT, "/user/article", body, GUEST).get("message")).isEqualTo("没有操作权限");
        assertThat(admin(HttpMethod.POST, "/user/articleConfig/save", Map.of("audit", "true"), EDITOR).get("message"))
                .isEqualTo("没有操作权限");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM article", Integer.class)).isZero();
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM article_config", Integer.class)).isZero();
    }

    @Test
    void refuseOnlyFromWaitAndShowOnlyWhenPassed() {
        admin(HttpMethod.POST, "/user/articleConfig/save", Map.of("audit", "true"), ADMIN);
        Long id = id(admin(HttpMethod.PUT, "/user/article", article("标题", category("新闻", 0L, 0), null), EDITOR));

        assertThat(admin(HttpMethod.PUT, "/user/article/" + id + "/audit/refuse", null, ADMIN))
                .containsEntry("auditStatus", "REFUSE").containsEntry("published", false);
        // After a refusal, refusing again, passing and showing are all rejected with the same
        // message.
        for (String action : List.of("/audit/refuse", "/audit/pass", "/show")) {
            assertThat(admin(HttpMethod.PUT, "/user/article/" + id + action, null, ADMIN).get("message"))
                    .isEqualTo("文章审核状态不允许此操作");
        }
    }

    @Test
    void deleteRemovesArticleAndMappings() {
        Long news = category("新闻", 0L, 0);
        Long id = id(admin(HttpMethod.PUT, "/user/article", article("标题", news, category("科技", 0L, 0)), ADMIN));

        admin(HttpMethod.DELETE, "/user/article/" + id, null, ADMIN);
        // Deleting the article also removed both of its mapping rows.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM article_category_mapping", Integer.class)).isZero();
        // A second delete of the same id reports the article missing.
        assertThat(admin(HttpMethod.DELETE, "/user/article/" + id, null, ADMIN).get("message")).isEqualTo("文章不存在");
        assertThat(rest.getForObject("/inside/operationLog", Map[].class)).extracting(m -> m.get("operationContent"))
                .contains("删除文章");
    }

    private static Map<String, Object> article(String title, Long categoryId, Long secondaryId) {
        // Map.of accepts no null values, so an absent secondary id becomes an empty list; every
        // body uses the unique key first, so a test can add only one article with this helper.
        return Map.of("title", title, "uniqueKey", "first", "articleCategoryId", categoryId, "content", "正文",
                "secondaryArticleCategoryIds", secondaryId == null ? List.of() : List.of(secondaryId, categoryId),
                "attachments", List.of(Map.of("name", "a.pdf", "url", "http://files/a.pdf"),
                        Map.of("name", "b.pdf", "url", "http://files/b.pdf")));
    }
}
