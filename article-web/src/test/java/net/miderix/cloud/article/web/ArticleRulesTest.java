/*
 * End-to-end checks of the rules applied when an article is added: field lengths, unique key
 * format and repeats, category ids, how each publish type sets the published flag, the timed
 * publishing cron run by hand, and the audit switch. Every body starts from the
 * article(publishType) helper, which creates a fresh category on each call.
 */
package net.miderix.cloud.article.web;

import static org.assertj.core.api.Assertions.assertThat;

import java.time.LocalDateTime;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

import net.miderix.cloud.article.service.crons.ArticleTimingPublishCron;
import net.miderix.cloud.banner.core.exception.BannerInvalidException;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.http.HttpMethod;

/**
 * Article rules on add: lengths, unique key format and repeats, categories, publish types (and the timed publishing
 * cron), audit switch; the banner bundle.
 */
class ArticleRulesTest extends AbstractArticleTest {

    @Autowired
    ArticleTimingPublishCron cron;

    @Autowired
    MessageSource messageSource;

    static Stream<Arguments> refused() {
        // Each length case is one past its limit, such as 256 title characters against 255 or 101
        // author characters against 100; "-123" is refused as numeric even with its minus sign.
        return Stream.of(Arguments.of("title", " ", "文章标题不能为空"),
                Arguments.of("title", "t".repeat(256), "文章标题长度不能超过255个字符"),
                Arguments.of("keywords", "k".repeat(256), "关键词长度不能超过255个字符"),
                Arguments.of("description", "d".repeat(256), "描述长度不能超过255个字符"),
                Arguments.of("author", "a".repeat(101), "作者长度不能超过100个字符"),
                Arguments.of("synopsis", "s".repeat(256), "摘要长度不能超过255个字符"),
                Arguments.of("originalLink", "o".repeat(256), "原文链接长度不能超过255个字符"),
                Arguments.of("uniqueKey", "u".repeat(51), "唯一标识长度不能超过50个字符"),
                Arguments.of("uniqueKey", "-123", "唯一标识不能为纯数字"),
                Arguments.of("articleCategoryId", 0, "文章分类ID无效"),
                Arguments.of("articleCategoryId", 42, "文章分类不存在"),
                Arguments.of("publishType", "TIMING", "定时发布必须填写计划发布时间"));
    }

    @ParameterizedTest
    @MethodSource
    void refused(String field, Object value, String message) {
        // A valid MANUAL body with one field replaced, so the named rule is the only one broken.
        Map<String, Object> body = article("MANUAL");
        body.put(field, value);
        assertThat(admin(HttpMethod.PUT, "/user/article", body, ADMIN).get("message")).isEqualTo(message);
        // A refused add writes no article row.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM article", Integer.class)).isZero();
    }

    @Test
    void uniqueKeyIsUniqueAndReadable() {
        Map<String, Object> body = article("AUTOMATIC");
        body.put("uniqueKey", "a1");
        admin(HttpMethod.PUT, "/user/article", body, ADMIN);
        // The second add repeats key a1 and is refused.
        assertThat(admin(HttpMethod.PUT, "/user/article", body, ADMIN).get("message")).isEqualTo("唯一标识已存在");
        // AUTOMATIC published the first one, so it can be read publicly by its key.
        assertThat(rest.getForObject("/commons/article/a1", Map.class)).containsEntry("uniqueKey", "a1");
    }

    @Test
    void publishTypes() {
        // With no audit setting stored, AUTOMATIC publishes at once and passes audit.
        assertThat(add(article("AUTOMATIC"))).containsEntry("published", true).containsEntry("auditStatus", "PASS");

        Map<String, Object> manual = add(article("MANUAL"));
        // MANUAL leaves published unset unless the body sends it, and sending true makes the
        // article public.
        assertThat(manual.get("published")).isNull();
        assertThat(rest.getForObject("/commons/article/" + id(manual), Map.class).get("message")).isEqualTo("文章不存在");
        Map<String, Object> shown = article("MANUAL");
        shown.put("published", true);
        assertThat(rest.getForObject("/commons/article/" + id(add(shown)), Map.class)).containsEntry("published", true);

        Map<String, Object> past = article("TIMING");
        past.put("planPublishTime", LocalDateTime.now().minusMinutes(1).toString());
        // A TIMING article whose plan time has already passed is published as soon as it is added.
        assertThat(add(past)).containsEntry("published", true);
    }

    @Test
    void timingArticleAppearsOnceItsTimeHasPassed() throws InterruptedException {
        Map<String, Object> body = article("TIMING");
        body.put("planPublishTime", LocalDateTime.now().plusSeconds(2).toString());
        Long id = id(add(body));
        // Run before the plan time, the cron leaves the article hidden; after three seconds the
        // plan time, set two seconds ahead, has passed, and the next run publishes it.
        cron.publish();
        assertThat(rest.getForObject("/commons/article/" + id, Map.class).get("message")).isEqualTo("文章不存在");

        Thread.sleep(3000);
        cron.publish();
        assertThat(rest.getForObject("/commons/article/" + id, Map.class)).containsEntry("published", true);
    }

    @Test
    void auditSwitchAsksTheUserServiceForTheAuditKey() {
        admin(HttpMethod.POST, "/user/articleConfig/save", Map.of("audit", "true"), ADMIN);
        // ADMIN holds ARTICLE_ARTICLE_AUDIT, so its article passes even with audit on, while
        // EDITOR's waits.
        assertThat(add(article("AUTOMATIC"))).containsEntry("auditStatus", "PASS");
        assertThat(admin(HttpMethod.PUT, "/user/article", article("AUTOMATIC"), EDITOR)).containsEntry("auditStatus", "WAIT")
                .containsEntry("published", false);
        // a waiting article is not published by its own request body, nor does the body choose its id or views
        Map<String, Object> chosen = article("MANUAL");
        chosen.putAll(Map.of("published", true, "articleId", 5, "viewNumber", 99));
        Map<String, Object> waiting = admin(HttpMethod.PUT, "/user/article", chosen, EDITOR);
        assertThat(waiting).containsEntry("auditStatus", "WAIT").containsEntry("viewNumber", 0).doesNotContainEntry("articleId", 5);
        assertThat(waiting.get("published")).isNotEqualTo(true);
    }

    @Test
    void bannerMessagesAreLoaded() {
        // The banner module's messages resolve through this application's MessageSource.
        assertThat(new BannerInvalidException().resolveMessage(messageSource)).isEqualTo("Banner不合法");
    }

    private Map<String, Object> add(Map<String, Object> body) {
        return admin(HttpMethod.PUT, "/user/article", body, ADMIN);
    }

    private Map<String, Object> article(String publishType) {
        // A mutable map so tests can replace fields; each call adds another category named 新闻, so
        // repeated category names are accepted.
        Map<String, Object> body = new HashMap<>();
        body.put("title", "标题");
        body.put("articleCategoryId", category("新闻", 0L, 0));
        body.put("publishType", publishType);
        return body;
    }
}
