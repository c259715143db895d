/*
 * Runs the Sample application against its database and exercises the service and HTTP layers: a
 * batch REPLACE INTO on a unique key, MultiString tag columns, rollback when a hook throws after
 * the insert, and endpoints reached through controller overrides that carry no mapping
 * annotations. Each test starts from an empty fw_item table, so counts and lists depend only on
 * that test's own rows.
 */
package net.miderix.cloud.server.sample;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.tuple;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.List;

import net.miderix.cloud.commons.domain.MultiString;
import net.miderix.cloud.server.sample.Sample.Item;
import net.miderix.cloud.server.sample.Sample.ItemDTO;
import net.miderix.cloud.server.sample.Sample.ItemService;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;

/**
 * The CRUD framework on a real table: REPLACE INTO, JSON columns, hooks in one transaction, and the endpoint contract
 * reached through overrides without annotations.
 */
@SpringBootTest(classes = Sample.class)
@AutoConfigureMockMvc
class CrudFrameworkTest {

    @Autowired
    private ItemService service;

    @Autowired
    private MockMvc mvc;

    @Autowired
    private ObjectMapper objectMapper;

    @BeforeEach
    void clean(@Autowired JdbcTemplate jdbcTemplate) {
        jdbcTemplate.update("DELETE FROM fw_item");
    }

    /**
     * The id given here is overwritten by insertBefore when the item goes through service.insert,
     * but replaceBatchInsert writes it as it is.
     */
    private static Item item(long id, String code, String name, String... tags) {
        Item item = new Item();
        item.setItemId(id);
        item.setCode(code);
        item.setName(name);
        item.setTags(new MultiString());
        item.getTags().addAll(List.of(tags));
        return item;
    }

    @Test
    void replaceBatchInsertReplacesRowsWithTheSameUniqueKey() {
        // The second call's row shares code "a" with item 1, so REPLACE INTO drops row 1 and
        // writes row 3, while row 2 stays untouched.
        service.replaceBatchInsert(List.of(item(1, "a", "A", "x", "y"), item(2, "b", "B")));
        service.replaceBatchInsert(List.of(item(3, "a", "A2", "z")));

        assertThat(service.selectList()).extracting(Item::getItemId, Item::getName)
                .containsExactlyInAnyOrder(tuple(2L, "B"), tuple(3L, "A2"));
        // The tags come back from the column as a list with one element.
        assertThat(service.selectById(3L).getTags()).containsExactly("z");
    }

    @Test
    void endpointsKeepTheirContractThroughOverrides() throws Exception {
        // The POST body has no itemId; the id is assigned by insertBefore and read back from the
        // response.
        String created = mvc.perform(post("/item").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"code\":\"c1\",\"name\":\"first\",\"orderNum\":2,\"tags\":[\"t\"]}"))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsString();
        long id = objectMapper.readValue(created, ItemDTO.class).getItemId();
        // A second row, so the page search below has two matches.
        service.insert(item(0, "c2", "second"));

        // The reply is the reloaded row: tags still hold "t" although the body omits them, because
        // the update leaves the DTO's null fields out of the written columns.
        mvc.perform(put("/item/" + id).contentType(MediaType.APPLICATION_JSON).content("{\"name\":\"renamed\"}"))
                .andExpect(jsonPath("$.itemId").value(id)).andExpect(jsonPath("$.name").value("renamed"))
                .andExpect(jsonPath("$.tags[0]").value("t"));
        // Both names contain "e", so with pageSize 1 there are 2 pages; page 1 holds "second",
        // which the ordering of the search params puts first.
        mvc.perform(post("/item/search/page?pageId=1&pageSize=1").contentType(MediaType.APPLICATION_JSON).content("{\"nameLike\":\"e\"}"))
                .andExpect(jsonPath("$.total").value(2)).andExpect(jsonPath("$.pages").value(2))
                .andExpect(jsonPath("$.list.length()").value(1)).andExpect(jsonPath("$.list[0].name").value("second"));

        // Without force, deleteBefore throws and the request answers 400; with force=true the
        // delete goes through, after which GET by id finds nothing and answers 400 again.
        mvc.perform(delete("/item/" + id)).andExpect(status().isBadRequest());
        mvc.perform(delete("/item/" + id).param("force", "true")).andExpect(status().isOk());
        mvc.perform(get("/item/" + id)).andExpect(status().isBadRequest());
    }

    @Test
    void insertRollsBackWhenTheAfterHookFails() throws Exception {
        // The name "fail" makes insertAfter throw after the row was written; the 400 and the zero
        // count show the whole insert was rolled back.
        mvc.perform(post("/item").contentType(MediaType.APPLICATION_JSON).content("{\"code\":\"c3\",\"name\":\"fail\"}"))
                .andExpect(status().isBadRequest());
        assertThat(service.selectCount(null)).isZero();
    }

    @Test
    void baseApiServesTheApiOfItsInterface() throws Exception {
        // The id comes from insertBefore, so it is read back from the list.
        service.insert(item(0, "c4", "fourth"));
        long id = service.selectList().get(0).getItemId();

        // The /inside/item paths come from the mappings on the Api interface, which BaseApi
        // serves.
        mvc.perform(get("/inside/item/" + id)).andExpect(jsonPath("$.code").value("c4"));
        // nameLike "our" matches "fourth", the only row.
        mvc.perform(post("/inside/item/search/list").contentType(MediaType.APPLICATION_JSON).content("{\"nameLike\":\"our\"}"))
                .andExpect(jsonPath("$[0].itemId").value(id));
    }
}
