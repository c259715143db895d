/*
 * Boots the whole service on a random port against the MariaDB database resource_test and
 * RabbitMQ, and drives it through HTTP, the Feign clients, the services and AMQP. Before each test
 * the five resource tables are emptied, and discovery maps resource-internal to this very server,
 * so the Feign clients call the running instance. The helpers insert entities through the
 * services. They read responses as JSON trees, and current reads a sequence's stored currentValue
 * straight from the table. The tests cover code creation, sequence stepping, overflow, wrapping,
 * concurrency, validation and reset crons, dictionary and menu trees, the shared endpoints of each
 * controller, and the update and delete messages.
 */
package net.miderix.cloud.resource.web;

import static org.assertj.core.api.Assertions.assertThat;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import net.miderix.cloud.resource.api.feign.FeignDictionaryApi;
import net.miderix.cloud.resource.api.feign.FeignMenuApi;
import net.miderix.cloud.resource.core.domain.DictionaryDTO;
import net.miderix.cloud.resource.core.domain.MenuDTO;
import net.miderix.cloud.resource.core.enums.ResetCycle;
import net.miderix.cloud.resource.core.exception.FormatInvalidException;
import net.miderix.cloud.resource.core.exception.SequenceMinValueInvalidException;
import net.miderix.cloud.resource.core.exception.SequenceStepInvalidException;
import net.miderix.cloud.resource.core.exception.SequenceStepRangeOverflowException;
import net.miderix.cloud.resource.service.corns.SequenceResetCorns;
import net.miderix.cloud.resource.service.entity.CodeRule;
import net.miderix.cloud.resource.service.entity.Dictionary;
import net.miderix.cloud.resource.service.entity.Menu;
import net.miderix.cloud.resource.service.entity.Sequence;
import net.miderix.cloud.resource.service.service.CodeRuleService;
import net.miderix.cloud.resource.service.service.DictionaryParentsService;
import net.miderix.cloud.resource.service.service.DictionaryService;
import net.miderix.cloud.resource.service.service.MenuService;
import net.miderix.cloud.resource.service.service.SequenceService;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;
import org.springframework.amqp.core.AmqpAdmin;
import org.springframework.amqp.core.BindingBuilder;
import org.springframework.amqp.core.Message;
import org.springframework.amqp.core.Queue;
import org.springframework.amqp.core.TopicExchange;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.boot.test.web.server.LocalServerPort;
import org.springframework.cloud.client.DefaultServiceInstance;
import org.springframework.cloud.client.discovery.simple.SimpleDiscoveryProperties;
import org.springframework.http.ResponseEntity;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The resource service against the local MariaDB (database resource_test) and RabbitMQ.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT,
        properties = "spring.datasource.url=jdbc:mariadb://127.0.0.1:3306/resource_test?createDatabaseIfNotExist=true")
class ResourceServerStarterTest {

    /**
     * The random port is known only after startup; clean uses it to register the discovery
     * instance.
     */
    @LocalServerPort
    int port;

    @Autowired
    TestRestTemplate rest;

    @Autowired
    JdbcTemplate jdbc;

    @Autowired
    ObjectMapper json;

    @Autowired
    SequenceService sequenceService;

    @Autowired
    CodeRuleService codeRuleService;

    @Autowired
    DictionaryService dictionaryService;

    @Autowired
    DictionaryParentsService parentsService;

    @Autowired
    MenuService menuService;

    /**
     * The reset cron methods are called directly here, without waiting for any schedule.
     */
    @Autowired
    SequenceResetCorns corns;

    @Autowired
    FeignMenuApi feignMenuApi;

    @Autowired
    FeignDictionaryApi feignDictionaryApi;

    @Autowired
    RabbitTemplate rabbit;

    @Autowired
    AmqpAdmin amqpAdmin;

    /**
     * Simple discovery properties; clean overwrites their instances for each test.
     */
    @Autowired
    SimpleDiscoveryProperties discovery;

    @BeforeEach
    void clean() {
        // Every table carries the resource_ prefix; deleting all rows gives each test a known
        // empty state.
        for (String table : List.of("code_rule", "dictionary", "dictionary_parents", "sequence", "menu")) {
            jdbc.update("DELETE FROM resource_" + table);
        }
        // Without this entry the Feign clients could not resolve resource-internal to the local
        // server started on the random port.
        discovery.setInstances(Map.of("resource-internal",
                List.of(new DefaultServiceInstance("resource-1", "resource-internal", "localhost", port, false))));
    }

    /**
     * Argument order is init, step, min, max, recyclable, cycle; a null cycle means no reset cycle
     * is set. The entity goes through sequenceService.insert, so the service's save checks apply
     * here as well.
     */
    private Sequence sequence(String key, long init, long step, long min, long max, boolean recyclable,
            ResetCycle cycle) {
        Sequence sequence = new Sequence();
        sequence.setSequenceKey(key);
        sequence.setInitValue(init);
        sequence.setStep(step);
        sequence.setMinValue(min);
        sequence.setMaxValue(max);
        sequence.setRecyclable(recyclable);
        sequence.setResetCycle(cycle);
        sequenceService.insert(sequence);
        return sequence;
    }

    /**
     * Inserts an enabled or disabled dictionary through the service; its name is always name-
     * followed by the code, which the tests assert later.
     */
    private Dictionary dictionary(String code, String parent, int order, boolean enabled) {
        Dictionary dictionary = new Dictionary();
        dictionary.setDictionaryCode(code);
        dictionary.setParentDictionaryCode(parent);
        dictionary.setDictionaryName("name-" + code);
        dictionary.setOrderNum(order);
        dictionary.setEnabled(enabled);
        dictionaryService.insert(dictionary);
        return dictionary;
    }

    /**
     * A parent key of Root puts the menu at the top level, as menuTreeIsOrdered and the Feign test
     * show.
     */
    private void menu(String key, String parent, int order) {
        Menu menu = new Menu();
        menu.setMenuKey(key);
        menu.setParentKey(parent);
        menu.setDisplayName("menu-" + key);
        menu.setOrderNum(order);
        menuService.insert(menu);
    }

    /**
     * The body is parsed whatever the status, so error bodies with a message field can be read the
     * same way.
     */
    private JsonNode get(String path) throws Exception {
        return json.readTree(rest.getForObject(path, String.class));
    }

    private JsonNode post(String path, Object body) throws Exception {
        return json.readTree(rest.postForObject(path, body, String.class));
    }

    /**
     * Reads currentValue, which the tests show is the next value to hand out, not the last one
     * given.
     */
    private long current(String key) {
        return jdbc.queryForObject("SELECT currentValue FROM resource_sequence WHERE sequenceKey = ?", Long.class, key);
    }

    /**
     * Collects the text of one field from each element of a JSON array, keeping the array order.
     */
    private static List<String> codes(JsonNode nodes, String field) {
        List<String> codes = new ArrayList<>();
        nodes.forEach(node -> codes.add(node.get(field).asText()));
        return codes;
    }

    @Test
    void createCodesGivesOneCodePerBusinessIdInOrder() throws Exception {
        // The sequence starts at 42 with step 1, so the two business ids get 42 and 43.
        sequence("so", 42, 1, 1, 99999, false, null);
        CodeRule rule = new CodeRule();
        rule.setCodeRuleKey("SO");
        rule.setCodeRuleName("销售单");
        rule.setFormat("SO#{DATETIME:yyyyMMdd}-#{SEQ:so:00000}/#{BusinessId}");
        codeRuleService.insert(rule);

        // The body is the list of business ids; the response holds one entry per id, in the same
        // order.
        JsonNode codes = post("/inside/codeRule/createCodes/SO", List.of("B7", "B8"));

        // The date part of the format comes from the current day, so the expected codes are built
        // the same way.
        String day = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);
        assertThat(codes(codes, "businessId")).containsExactly("B7", "B8");
        assertThat(codes(codes, "code")).containsExactly("SO" + day + "-00042/B7", "SO" + day + "-00043/B8");
        // Two values were taken from 42, so the stored next value is 44.
        assertThat(current("so")).isEqualTo(44);
    }

    @Test
    void codeRuleWithBadFormatOrDisabledIsRefused() {
        CodeRule rule = new CodeRule();
        rule.setCodeRuleKey("BAD");
        rule.setFormat("A#{SEQ:x");
        // The service refuses to save an unbalanced format, and reports it as
        // FormatInvalidException.
        assertThrows(FormatInvalidException.class, () -> codeRuleService.insert(rule));

        // The same entity, now with a valid format but disabled, is saved; creating codes with it
        // then returns 400.
        rule.setFormat("A-#{BusinessId}");
        rule.setEnabled(false);
        codeRuleService.insert(rule);
        ResponseEntity<String> response = rest.postForEntity("/inside/codeRule/createCodes/BAD", List.of("1"), String.class);
        assertThat(response.getStatusCodeValue()).isEqualTo(400);
        assertThat(response.getBody()).contains("编码规则无效");
    }

    @Test
    void nextValueStepsAndOverflowsWithoutConsumingOnFailure() throws Exception {
        // Init 1, step 2, range 1 to 7 allows exactly the values 1, 3, 5 and 7.
        sequence("odd", 1, 2, 1, 7, false, null);

        assertThat(get("/inside/sequence/odd/nextValue").asLong()).isEqualTo(1);
        // After 1 is taken, four values would need 3, 5, 7 and 9, and 9 is above the max of 7. The
        // whole request fails with 400.
        ResponseEntity<String> tooMany = rest.getForEntity("/inside/sequence/odd/nextValues/4", String.class);
        assertThat(tooMany.getStatusCodeValue()).isEqualTo(400);
        assertThat(json.readTree(tooMany.getBody()).get("message").asText()).isEqualTo("序列值已超出取值范围");
        // Still 3: the failed batch consumed none of its values.
        assertThat(current("odd")).isEqualTo(3);

        assertThat(get("/inside/sequence/odd/nextValues/3").toString()).isEqualTo("[3,5,7]");
        // All four values are used and the sequence is not recyclable, so the next single call
        // fails too.
        assertThat(rest.getForEntity("/inside/sequence/odd/nextValue", String.class).getStatusCodeValue()).isEqualTo(400);
        // A count of 0 is refused with its own message.
        assertThat(rest.getForObject("/inside/sequence/odd/nextValues/0", String.class)).contains("序列获取数量必须大于0");
    }

    @Test
    void nextValuesWrapsRecyclableSequencesBothWays() throws Exception {
        // With recyclable set, up runs 2, 3, then wraps to the min of 1, then 2. Down, with step
        // -1, runs 2, 1, then wraps to the max of 3, then 2.
        sequence("up", 2, 1, 1, 3, true, null);
        sequence("down", 2, -1, 1, 3, true, null);

        assertThat(get("/inside/sequence/up/nextValues/4").toString()).isEqualTo("[2,3,1,2]");
        assertThat(get("/inside/sequence/down/nextValues/4").toString()).isEqualTo("[2,1,3,2]");
        // The last value given was 2, so the stored next value for up is 3.
        assertThat(current("up")).isEqualTo(3);
    }

    @Test
    void nextValueIsSafeUnderConcurrentCalls() throws Exception {
        // The values 1 to 40 fit well inside the max of 1000, so no request can overflow.
        sequence("par", 1, 1, 1, 1000, false, null);
        ExecutorService pool = Executors.newFixedThreadPool(4);
        List<Future<Long>> futures = new ArrayList<>();
        for (int i = 0; i < 40; i++) {
            // Forty HTTP calls on four threads compete for the same sequence row.
            futures.add(pool.submit(() -> rest.getForObject("/inside/sequence/par/nextValue", Long.class)));
        }
        Set<Long> values = new TreeSet<>();
        for (Future<Long> future : futures) {
            values.add(future.get());
        }
        pool.shutdown();

        // The TreeSet drops duplicates and sorts its values. A size of 40, running from 1 to 40,
        // means every call got its own value with no gaps.
        assertThat(values).hasSize(40).first().isEqualTo(1L);
        assertThat(values).last().isEqualTo(40L);
        assertThat(current("par")).isEqualTo(41);
    }

    @Test
    void sequenceSettingsAreCheckedOnSave() {
        // A step of 0 is refused.
        assertThrows(SequenceStepInvalidException.class,
                () -> sequence("s0", 1, 0, 1, 9, false, null));
        // A min of 9 above a max of 1 is refused.
        assertThrows(SequenceMinValueInvalidException.class,
                () -> sequence("s1", 1, 1, 9, 1, false, null));
        // A step of -9 over the range 1 to 9 is refused as overflowing the range.
        assertThrows(SequenceStepRangeOverflowException.class,
                () -> sequence("s2", 1, -9, 1, 9, false, null));
    }

    @Test
    void eachResetCronResetsOnlyItsCycle() {
        // Maps each cycle to the cron method that resets it.
        Map<ResetCycle, Runnable> crons = Map.of(ResetCycle.DAY, corns::day, ResetCycle.WEEK, corns::week,
                ResetCycle.MONTH, corns::month, ResetCycle.QUARTER, corns::quarter, ResetCycle.HALF_YEAR,
                corns::halfYear, ResetCycle.YEAR, corns::year);
        // Each sequence is named after its cycle, starts at 5 and takes three values, which leaves
        // its stored value at 8.
        for (ResetCycle cycle : ResetCycle.values()) {
            sequence(cycle.name(), 5, 1, 1, 100, false, cycle);
            sequenceService.getNextValues(cycle.name(), 3);
        }
        // The crons run in the declaration order of ResetCycle, and their resets add up. After the
        // cron of a cycle, that cycle and every earlier one read 5, and every later one still
        // reads 8.
        for (ResetCycle cycle : ResetCycle.values()) {
            crons.get(cycle).run();
            for (ResetCycle other : ResetCycle.values()) {
                assertThat(current(other.name())).isEqualTo(other.ordinal() <= cycle.ordinal() ? 5 : 8);
            }
        }
    }

    /**
     * A (order 2) and B (order 1) on top; A1 (order 1), disabled A0 (order 0) under A; A11 under A1.
     */
    private void dictionaries() {
        // A has a null parent and B an empty one; both end up at the top of the tree.
        dictionary("A", null, 2, true);
        dictionary("B", "", 1, true);
        dictionary("A1", "A", 1, true);
        // A0 is disabled yet sorts before A1 by its order 0, so each test can tell whether
        // disabled entries are served.
        dictionary("A0", "A", 0, false);
        dictionary("A11", "A1", 0, true);
    }

    @Test
    void insideDictionaryTreeKeepsOrderAndAncestors() throws Exception {
        dictionaries();

        JsonNode tree = get("/inside/dictionary/tree");
        // Top-level entries sort by order number: B (1) before A (2).
        assertThat(codes(tree, "dictionaryCode")).containsExactly("B", "A");
        // Without an enabled filter, the inside tree keeps the disabled A0, placed first by its
        // order 0.
        assertThat(codes(tree.get(1).get("children"), "dictionaryCode")).containsExactly("A0", "A1");

        // rootCode=A returns the subtree under A without A itself, and enabled=true drops A0.
        JsonNode underA = get("/inside/dictionary/tree?rootCode=A&enabled=true");
        assertThat(codes(underA, "dictionaryCode")).containsExactly("A1");
        assertThat(codes(underA.get(0).get("children"), "dictionaryCode")).containsExactly("A11");
        // The ancestors of A11 are A1, A and the marker EMPTY, which stands for the top level.
        assertThat(parentsService.findParentDictionaryCodesByDictionaryCode("A11"))
                .containsExactlyInAnyOrder("A1", "A", "EMPTY");
    }

    @Test
    void commonsDictionaryServesEnabledEntriesOnly() throws Exception {
        dictionaries();

        // Even with enabled=false, the commons tree under A holds only the enabled A1.
        JsonNode tree = get("/commons/dictionary/tree?enabled=false");
        assertThat(codes(tree.get(1).get("children"), "dictionaryCode")).containsExactly("A1");

        assertThat(get("/commons/dictionary/A1").get("dictionaryName").asText()).isEqualTo("name-A1");
        // Reading the disabled A0 by id through commons answers 400 with a message instead of the
        // entry.
        ResponseEntity<String> disabled = rest.getForEntity("/commons/dictionary/A0", String.class);
        assertThat(disabled.getStatusCodeValue()).isEqualTo(400);
        assertThat(json.readTree(disabled.getBody()).get("message").asText()).isEqualTo("字典无效或未启用");
        // The list search under parent A also leaves out the disabled A0.
        assertThat(codes(post("/commons/dictionary/search/list", Map.of("parentDictionaryCode", "A")), "dictionaryCode"))
                .containsExactly("A1");
    }

    @Test
    void menuTreeIsOrdered() throws Exception {
        // Menus with parent Root are top-level; they and their children sort by order number, so
        // home (1) comes before sys (2).
        menu("sys", "Root", 2);
        menu("home", "Root", 1);
        menu("user", "sys", 2);
        menu("role", "sys", 1);

        JsonNode tree = get("/inside/menu/tree");
        assertThat(codes(tree, "menuKey")).containsExactly("home", "sys");
        assertThat(codes(tree.get(1).get("children"), "menuKey")).containsExactly("role", "user");
    }

    @Test
    void apiEndpointsOfEveryController() throws Exception {
        sequence("api", 1, 1, 1, 9, false, ResetCycle.DAY);
        CodeRule rule = new CodeRule();
        rule.setCodeRuleKey("api");
        rule.setCodeRuleName("api-rule");
        rule.setFormat("X#{BusinessId}");
        codeRuleService.insert(rule);
        dictionary("api", null, 0, true);
        menu("api", "Root", 0);
        // Maps each controller's base path to its id field. The list search uses the plural, such
        // as sequenceKeys.
        Map<String, String> idFields = Map.of("/inside/sequence", "sequenceKey", "/inside/codeRule", "codeRuleKey",
                "/inside/dictionary", "dictionaryCode", "/commons/dictionary", "dictionaryCode", "/inside/menu", "menuKey");

        for (Map.Entry<String, String> entry : idFields.entrySet()) {
            String path = entry.getKey();
            String idField = entry.getValue();
            assertThat(get(path + "/api").get(idField).asText()).as(path).isEqualTo("api");
            assertThat(post(path + "/search/one", Map.of(idField, "api")).get(idField).asText()).as(path).isEqualTo("api");
            // An id that does not exist is simply absent from the list, so only api comes back.
            assertThat(codes(post(path + "/search/list", Map.of(idField + "s", List.of("api", "none"))), idField))
                    .as(path).containsExactly("api");
        }
        // Sequences can also be filtered by reset cycle names.
        assertThat(codes(post("/inside/sequence/search/list", Map.of("resetCycles", List.of("DAY"))), "sequenceKey"))
                .containsExactly("api");
    }

    @Test
    void feignClientsReachTheRunningService() {
        menu("top", "Root", 0);
        menu("child", "top", 0);
        dictionary("F", null, 0, true);

        // Both Feign calls go through discovery to the server started for this test.
        Collection<MenuDTO> tree = feignMenuApi.tree();
        assertThat(tree).extracting(MenuDTO::getMenuKey).containsExactly("top");
        assertThat(tree.iterator().next().getChildren()).extracting(MenuDTO::getMenuKey).containsExactly("child");
        DictionaryDTO dictionary = feignDictionaryApi.selectById("F");
        assertThat(dictionary.getDictionaryName()).isEqualTo("name-F");
        // The arguments are a null root code and enabled true.
        assertThat(feignDictionaryApi.tree(null, true)).extracting(DictionaryDTO::getDictionaryCode).containsExactly("F");
    }

    /**
     * Declares a durable topic exchange that is not auto-deleted, plus a fresh server-named queue
     * bound with #, which matches every routing key. It runs the action, then waits up to ten
     * seconds for one message and returns its body as UTF-8 text.
     */
    private String receiveAfter(String exchange, Executable action) throws Throwable {
        amqpAdmin.declareExchange(new TopicExchange(exchange, true, false));
        Queue queue = amqpAdmin.declareQueue();
        // The binding must exist before the action runs; a message published before it is bound
        // would never reach the queue.
        amqpAdmin.declareBinding(BindingBuilder.bind(queue).to(new TopicExchange(exchange)).with("#"));
        action.execute();
        Message message = rabbit.receive(queue.getName(), 10_000);
        assertThat(message).as(exchange).isNotNull();
        return new String(message.getBody(), java.nio.charset.StandardCharsets.UTF_8);
    }

    @Test
    void updateAndDeleteAreSentOnTheStream() throws Throwable {
        Dictionary dictionary = dictionary("S", null, 0, true);
        menu("M", "Root", 0);
        dictionary.setDictionaryName("renamed");

        // The update message is the changed dictionary as JSON, carrying the new name.
        JsonNode updated = json.readTree(receiveAfter("dictionary.update", () -> dictionaryService.updateById(dictionary)));
        assertThat(updated.get("dictionaryCode").asText()).isEqualTo("S");
        assertThat(updated.get("dictionaryName").asText()).isEqualTo("renamed");
        // The delete message body is the bare code, and deleting also removes the entry's ancestor
        // rows.
        assertThat(receiveAfter("dictionary.delete", () -> dictionaryService.deleteById("S", null))).isEqualTo("S");
        assertThat(parentsService.findParentDictionaryCodesByDictionaryCode("S")).isEmpty();
        assertThat(receiveAfter("menu.delete", () -> menuService.deleteById("M", null))).isEqualTo("M");
    }
}
