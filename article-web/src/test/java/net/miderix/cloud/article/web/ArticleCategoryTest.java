/*
 * End-to-end checks of article categories: the two-level tree and its ordering, editing a category
 * an article uses, deleting it, and refusals without a token or the category key.
 */
package net.miderix.cloud.article.web;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

/**
 * /user/articleCategory: tree, add, edit (copied onto the articles of the category), delete (with its mappings);
 * ARTICLE_CATEGORY_MANAGER.
 */
class ArticleCategoryTest extends AbstractArticleTest {

    @Test
    @SuppressWarnings("unchecked")
    void twoLevelTreeInOrder() {
        // Order numbers run opposite to insertion order, so the expected result can come only from
        // orderNum: 笔记 (1) before 新闻 (2), and 国际 (1) before 国内 (2).
        Long news = category("新闻", 0L, 2);
        Long notes = category("笔记", 0L, 1);
        category("国内", news, 2);
        category("国际", news, 1);

        List<Map<String, Object>> tree = admin(HttpMethod.GET, "/user/articleCategory/tree", null, List.class, ADMIN).getBody();
        assertThat(tree).extracting(node -> node.get("articleCategoryName")).containsExactly("笔记", "新闻");
        assertThat((List<Map<String, Object>>) tree.get(1).get("children"))
                .extracting(node -> node.get("articleCategoryName")).containsExactly("国际", "国内");
        // A category added without a type comes back as general.
        assertThat(tree.get(0).get("articleCategoryType")).isEqualTo("general");
        assertThat(((Number) tree.get(0).get("articleCategoryId")).longValue()).isEqualTo(notes);
    }

    @Test
    void editIsCopiedOntoArticlesAndDeleteRemoves() {
        Long news = category("新闻", 0L, 0);
        // An article in the category, so the edit below has a row to copy onto.
        Long article = id(admin(HttpMethod.PUT, "/user/article", Map.of("title", "标题", "articleCategoryId", news), ADMIN));

        Map<String, Object> edited = admin(HttpMethod.PUT, "/user/articleCategory/" + news,
                Map.of("articleCategoryName", "要闻", "articleCategoryType", "news"), ADMIN);
        assertThat(edited.get("articleCategoryName")).isEqualTo("要闻");
        assertThat(jdbc.queryForMap("SELECT articleCategoryName, articleCategoryType FROM article WHERE articleId = ?", article))
                .containsEntry("articleCategoryName", "要闻").containsEntry("articleCategoryType", "news");

        admin(HttpMethod.DELETE, "/user/articleCategory/" + news, null, ADMIN);
        // After the delete the category reads as missing and no mapping row refers to it.
        assertThat(admin(HttpMethod.GET, "/user/articleCategory/" + news, null, ADMIN).get("message")).isEqualTo("文章分类不存在");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM article_category_mapping WHERE articleCategoryId = ?",
                Integer.class, news)).isZero();
        assertThat(rest.getForObject("/inside/operationLog", Map[].class)).extracting(m -> m.get("operationContent"))
                .contains("添加文章分类", "编辑文章分类", "删除文章分类");
    }

    @Test
    void refusedWithoutTheKey() {
        Map<String, Object> body = Map.of("articleCategoryName", "新闻");
        // No token gives the invalid-token message; EDITOR's token lacks ARTICLE_CATEGORY_MANAGER.
        assertThat(rest.postForObject("/user/articleCategory", body, Map.class).get("message")).isEqualTo("访问令牌无效");
        assertThat(admin(HttpMethod.POST, "/user/articleCategory", body, EDITOR).get("message")).isEqualTo("没有操作权限");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM article_category", Integer.class)).isZero();
    }
}
