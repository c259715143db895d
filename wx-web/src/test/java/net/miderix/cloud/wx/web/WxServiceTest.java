/*
 * Integration test that runs the whole service on a random port against a real database. Discovery
 * points at this same server, so the Feign clients call back into it. A static queue collects app
 * change events from a listener bean, and a test controller echoes the wx user context. Helpers
 * create apps, users, tags and mappings with random ids, so tests neither depend on each other nor
 * need an empty database. admin() sends requests as one of three stubbed users: user 1 has manager
 * permission, user 2 read-only, and user 3 only an unrelated one.
 */
package net.miderix.cloud.wx.web;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import com.alibaba.excel.EasyExcel;

import java.io.ByteArrayInputStream;
import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import net.miderix.cloud.auth.factory.TokenFactory;
import net.miderix.cloud.user.core.entity.IUserTokenInfo;
import net.miderix.cloud.user.core.entity.UserTokenInfo;
import net.miderix.cloud.wx.api.feign.FeignWxAppApi;
import net.miderix.cloud.wx.api.feign.FeignWxUserApi;
import net.miderix.cloud.wx.api.feign.FeignWxUserLoginLogApi;
import net.miderix.cloud.wx.auth.WxUserContextHandler;
import net.miderix.cloud.wx.core.domain.WxUserDTO;
import net.miderix.cloud.wx.core.entity.IWxUserTokenInfo;
import net.miderix.cloud.wx.core.entity.WxUserTokenInfo;
import net.miderix.cloud.wx.core.enums.WxAppType;
import net.miderix.cloud.wx.core.exception.AgentIdInvalidException;
import net.miderix.cloud.wx.core.exception.AppIdRepeatException;
import net.miderix.cloud.wx.core.exception.CorpIdInvalidException;
import net.miderix.cloud.wx.core.exception.SecretInvalidException;
import net.miderix.cloud.wx.core.exception.UserTagNameInvalidException;
import net.miderix.cloud.wx.core.exception.UserTagNameRepeatException;
import net.miderix.cloud.wx.core.exception.ValidationFileContentInvalidException;
import net.miderix.cloud.wx.core.exception.ValidationFileNameHasBlankErrorException;
import net.miderix.cloud.wx.core.exception.ValidationFileNameSuffixErrorException;
import net.miderix.cloud.wx.core.exception.WxAppInvalidException;
import net.miderix.cloud.wx.core.exception.WxAppTypeInvalidException;
import net.miderix.cloud.wx.core.searchparams.WxAppSearchParams;
import net.miderix.cloud.wx.core.searchparams.WxUserLoginLogSearchParams;
import net.miderix.cloud.wx.core.searchparams.WxUserSearchParams;
import net.miderix.cloud.wx.provider.user.excel.WxUserExcelExport;
import net.miderix.cloud.wx.service.entity.UserTag;
import net.miderix.cloud.wx.service.entity.UserTagMapping;
import net.miderix.cloud.wx.service.entity.ValidationFile;
import net.miderix.cloud.wx.service.entity.WxApp;
import net.miderix.cloud.wx.service.entity.WxUser;
import net.miderix.cloud.wx.service.entity.WxUserLoginLog;
import net.miderix.cloud.wx.service.searchparams.UserTagMappingSearchParams;
import net.miderix.cloud.wx.service.service.UserTagMappingService;
import net.miderix.cloud.wx.service.service.UserTagService;
import net.miderix.cloud.wx.service.service.ValidationFileService;
import net.miderix.cloud.wx.service.service.WxAppService;
import net.miderix.cloud.wx.service.service.WxUserLoginLogService;
import net.miderix.cloud.wx.service.service.WxUserService;
import net.miderix.cloud.wx.stream.WxAppChangeMessage;
import net.miderix.cloud.wx.stream.customer.events.WxAppChangeEvent;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.context.TestConfiguration;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.boot.web.server.LocalServerPort;
import org.springframework.cloud.client.DefaultServiceInstance;
import org.springframework.cloud.client.discovery.simple.SimpleDiscoveryProperties;
import org.springframework.context.annotation.Import;
import org.springframework.context.event.EventListener;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RestController;

import stubs.user.UserStub;

/**
 * The wx service on the real database and broker: public, inside (over the Feign clients) and admin
 * endpoints, the service rules, the app change message and the wx user context.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT, properties = {
        "spring.datasource.url=jdbc:mariadb://127.0.0.1:3306/wx_test?createDatabaseIfNotExist=true",
        "auth.token.secret=test-secret",
        "spring.cloud.loadbalancer.cache.enabled=false",
        "stubs.user.users[0].user-id=1", "stubs.user.users[0].username=manager", "stubs.user.users[0].password=m",
        "stubs.user.users[0].permissions=WX_USER_MANAGER",
        "stubs.user.users[1].user-id=2", "stubs.user.users[1].username=reader", "stubs.user.users[1].password=r",
        "stubs.user.users[1].permissions=WX_USER_READONLY",
        "stubs.user.users[2].user-id=3", "stubs.user.users[2].username=other", "stubs.user.users[2].password=o",
        "stubs.user.users[2].permissions=REGION_MANAGER"})
@Import({UserStub.class, WxServiceTest.TestBeans.class})
@SuppressWarnings("unchecked")
class WxServiceTest {

    // Static so the listener bean and the test instances share it. It is never cleared, so next()
    // skips messages left by other tests.
    static final BlockingQueue<WxAppChangeMessage> EVENTS = new LinkedBlockingQueue<>();

    @TestConfiguration
    @RestController
    static class TestBeans {

        /**
         * Records the message of every WxAppChangeEvent, whichever app it belongs to.
         */
        @EventListener
        public void onChange(WxAppChangeEvent event) {
            EVENTS.add(event.getMessage());
        }

        /**
         * Returns "appId/openId" as read from WxUserContextHandler. For the token built in
         * wxTokenFillsUserContextOnWxPaths this is "wxa/o1". The path lies under /wx/, where that
         * test expects the wx token to be read.
         */
        @GetMapping("/wx/test/me")
        public String me() {
            return WxUserContextHandler.getAppId() + "/" + WxUserContextHandler.getOpenId();
        }
    }

    @LocalServerPort
    int port;

    @Autowired
    TestRestTemplate rest;

    @Autowired
    SimpleDiscoveryProperties discovery;

    @Autowired
    TokenFactory<IUserTokenInfo> userTokenFactory;

    @Autowired
    TokenFactory<IWxUserTokenInfo> wxUserTokenFactory;

    @Autowired
    WxAppService appService;

    @Autowired
    WxUserService userService;

    @Autowired
    WxUserLoginLogService loginLogService;

    @Autowired
    UserTagService tagService;

    @Autowired
    UserTagMappingService tagMappingService;

    @Autowired
    ValidationFileService fileService;

    @Autowired
    FeignWxAppApi feignWxAppApi;

    @Autowired
    FeignWxUserApi feignWxUserApi;

    @Autowired
    FeignWxUserLoginLogApi feignWxUserLoginLogApi;

    @BeforeEach
    void discovery() {
        // The Feign clients resolve the "wx-internal" name through simple discovery. Registering
        // this server's random port before each test makes their calls land here.
        discovery.getInstances().put("wx-internal",
                List.of(new DefaultServiceInstance("wx-1", "wx-internal", "localhost", port, false)));
    }

    static String uid() {
        // 16 hex characters from a random UUID. For example, "wx" + uid() gives an 18-character
        // app id, so runs against a reused database do not collide.
        return UUID.randomUUID().toString().replace("-", "").substring(0, 16);
    }

    // Builds an app that passes the common insert checks (id, type, secret) without saving it. The
    // type may be null so the type rule can be tested. The name contains the app id, so a
    // name-like search finds only this app.
    WxApp newApp(WxAppType type) {
        WxApp app = new WxApp();
        app.setAppId("wx" + uid());
        app.setAppName("应用" + app.getAppId());
        app.setWxAppType(type);
        app.setSecret("s" + uid());
        return app;
    }

    String app() {
        // MINI_APP needs neither corp id nor agent id, so insert succeeds with just the fields
        // newApp sets.
        WxApp app = newApp(WxAppType.MINI_APP);
        appService.insert(app);
        return app.getAppId();
    }

    String user(String appId) {
        // Inserted through the service, so insertBefore fills in registry time and
        // activated=false. Nickname and avatar are derived from the openId so assertions can
        // rebuild them.
        WxUser user = new WxUser();
        user.setOpenId("o" + uid());
        user.setAppId(appId);
        user.setNickName("昵称" + user.getOpenId());
        user.setAvatarUrl("http://img.test/" + user.getOpenId() + ".png");
        userService.insert(user);
        return user.getOpenId();
    }

    Long tag() {
        UserTag tag = new UserTag();
        tag.setTagName("标签" + uid());
        tagService.insert(tag);
        // The generated id is read from the entity after insert.
        return tag.getTagId();
    }

    void map(String openId, Long tagId) {
        tagMappingService.replaceBatchInsert(List.of(new UserTagMapping(openId, tagId)));
    }

    List<Long> tagIdsOf(String openId) {
        UserTagMappingSearchParams searchParams = new UserTagMappingSearchParams();
        searchParams.setOpenId(openId);
        // Sorted by id, so single-element containsExactly checks do not depend on row order.
        return tagMappingService.selectList(searchParams).stream().map(UserTagMapping::getTagId).sorted().toList();
    }

    <T> ResponseEntity<T> admin(HttpMethod method, String path, Long userId, Object body, Class<T> type) {
        HttpHeaders headers = new HttpHeaders();
        // With a null userId no Authorization header is sent, which the no-token case uses.
        // Otherwise a bearer access token is issued for that user id.
        if (userId != null) {
            headers.setBearerAuth(userTokenFactory.createAccessToken(new UserTokenInfo(userId)));
        }
        return rest.exchange(path, method, new HttpEntity<>(body, headers), type);
    }

    @Test
    void validationFileIsServedAsText() {
        String name = "MP_verify_" + uid();
        ValidationFile file = new ValidationFile();
        file.setFileName(name + ".txt");
        file.setContent("c0ntent" + name);
        fileService.insert(file);

        // The file is served at the site root under its own file name, as plain text. A name that
        // was never stored gives 404.
        ResponseEntity<String> response = rest.getForEntity("/" + name + ".txt", String.class);
        assertThat(response.getHeaders().getContentType().isCompatibleWith(MediaType.TEXT_PLAIN)).isTrue();
        assertThat(response.getBody().trim()).isEqualTo("c0ntent" + name);
        assertThat(rest.getForEntity("/none" + uid() + ".txt", String.class).getStatusCodeValue()).isEqualTo(404);
    }

    @Test
    void validationFileNameAndContentRules() {
        // One entity is reused: each step changes one field and expects one particular exception.
        ValidationFile file = new ValidationFile();
        file.setContent("x");
        file.setFileName("a b.txt");
        assertThatThrownBy(() -> fileService.insert(file)).isInstanceOf(ValidationFileNameHasBlankErrorException.class);
        file.setFileName("a.html");
        assertThatThrownBy(() -> fileService.insert(file)).isInstanceOf(ValidationFileNameSuffixErrorException.class);
        file.setFileName("f" + uid());
        file.setContent(" ");
        // With blank content the insert fails with the content exception.
        assertThatThrownBy(() -> fileService.insert(file)).isInstanceOf(ValidationFileContentInvalidException.class);
    }

    @Test
    void publicCardAndAvatar() {
        String openId = user(app());
        Map<String, Object> card = rest.getForObject("/commons/wxUser/" + openId, Map.class);
        // The public card shows openId, nickname and avatar, while appId is present with a null
        // value.
        assertThat(card).containsEntry("openId", openId).containsEntry("nickName", "昵称" + openId)
                .containsEntry("avatarUrl", "http://img.test/" + openId + ".png").containsEntry("appId", null);
        // The avatar endpoint answers 302 with the stored avatar URL in Location; the redirect is
        // not followed here.
        ResponseEntity<String> avatar = rest.getForEntity("/commons/wxUser/" + openId + "/avatar", String.class);
        assertThat(avatar.getStatusCodeValue()).isEqualTo(302);
        assertThat(avatar.getHeaders().getLocation()).hasToString("http://img.test/" + openId + ".png");

        ResponseEntity<String> unknown = rest.getForEntity("/commons/wxUser/none" + uid(), String.class);
        // An unknown openId answers 400 with the service's not-found message in the body.
        assertThat(unknown.getStatusCodeValue()).isEqualTo(400);
        assertThat(unknown.getBody()).contains("微信用户不存在");
    }

    @Test
    void publicMapAndCountFilterByTag() {
        String appId = app();
        String tagged = user(appId);
        String plain = user(appId);
        Long tagId = tag();
        map(tagged, tagId);

        // Ids that match no user are dropped, so three requested ids give two keys.
        Map<String, Object> users = rest.postForObject("/commons/wxUser/search/map", List.of(tagged, plain, "none"), Map.class);
        assertThat(users.keySet()).containsExactlyInAnyOrder(tagged, plain);
        assertThat(rest.getForObject("/commons/wxUser/search/count?appId=" + appId, Integer.class)).isEqualTo(2);
        // tagId narrows the two users of this app to the tagged one.
        assertThat(rest.getForObject("/commons/wxUser/search/count?appId=" + appId + "&tagId=" + tagId, Integer.class))
                .isEqualTo(1);
        // tagIds with the mapped tag plus a new, unmapped tag still counts 1, since any listed tag
        // matches.
        assertThat(rest.getForObject("/commons/wxUser/search/count?appId=" + appId + "&tagIds=" + tagId + "," + tag(),
                Integer.class)).isEqualTo(1);
    }

    @Test
    void insideAppsOverFeign() {
        String appId = app();
        assertThat(feignWxAppApi.selectById(appId).getWxAppType()).isEqualTo(WxAppType.MINI_APP);
        WxAppSearchParams searchParams = new WxAppSearchParams();
        // The app name contains the app id, so this like-search returns exactly this app.
        searchParams.setAppNameLike(appId);
        assertThat(feignWxAppApi.selectList(searchParams)).singleElement()
                .satisfies(app -> assertThat(app.getAppId()).isEqualTo(appId));
        // An unknown id comes back as null rather than as an error.
        assertThat(feignWxAppApi.selectById("none" + uid())).isNull();
    }

    @Test
    void insideUsersOverFeign() {
        String appId = app();
        String openId = user(appId);
        assertThat(feignWxUserApi.findOne(appId, openId).getNickName()).isEqualTo("昵称" + openId);
        // findOne is scoped by app: the same openId under a newly created app gives null.
        assertThat(feignWxUserApi.findOne(app(), openId)).isNull();
        assertThat(feignWxUserApi.findMap(List.of(openId, "none")).keySet()).containsExactly(openId);
        assertThat(feignWxUserApi.selectById(openId).getAppId()).isEqualTo(appId);
    }

    @Test
    void insideLoginLogsOverFeign() {
        WxUserLoginLog log = new WxUserLoginLog();
        log.setOpenId("o" + uid());
        log.setAppId(app());
        log.setLoginTime(LocalDateTime.now());
        log.setIp("10.0.0.1");
        // Inserted directly. The Feign API then reads it back by openId and by the id generated on
        // insert.
        loginLogService.insert(log);

        WxUserLoginLogSearchParams searchParams = new WxUserLoginLogSearchParams();
        searchParams.setOpenId(log.getOpenId());
        assertThat(feignWxUserLoginLogApi.selectList(searchParams)).singleElement()
                .satisfies(found -> assertThat(found.getIp()).isEqualTo("10.0.0.1"));
        assertThat(feignWxUserLoginLogApi.selectById(log.getLoginLogId()).getOpenId()).isEqualTo(log.getOpenId());
    }

    @Test
    void adminFindsWithTagsAndFiltersByTag() {
        String appId = app();
        String openId = user(appId);
        user(appId);
        Long first = tag();
        Long second = tag();
        map(openId, first);
        map(openId, second);

        // User 2 has read-only permission, which is enough for these reads. queryTags=true fills
        // both tagIds and tag objects; without it, tags stay null.
        WxUserDTO withTags = admin(HttpMethod.GET, "/user/wxUser/" + openId + "?queryTags=true", 2L, null, WxUserDTO.class)
                .getBody();
        assertThat(withTags.getTagIds()).containsExactlyInAnyOrder(first, second);
        assertThat(withTags.getTags()).hasSize(2);
        assertThat(admin(HttpMethod.GET, "/user/wxUser/" + openId, 2L, null, WxUserDTO.class).getBody().getTags()).isNull();

        WxUserSearchParams searchParams = new WxUserSearchParams();
        searchParams.setAppId(appId);
        searchParams.setTagId(first);
        searchParams.setQueryTags(true);
        // Filtering by the first tag finds the tagged user of the two. With queryTags, that row
        // still lists both of its tags, not only the one filtered on.
        Map<String, Object> page = admin(HttpMethod.POST, "/user/wxUser/search/page?pageId=1&pageSize=10", 2L, searchParams, Map.class)
                .getBody();
        assertThat(page.get("total")).isEqualTo(1);
        assertThat((List<Object>) page.get("list")).singleElement().satisfies(user ->
                assertThat((List<Object>) ((Map<String, Object>) user).get("tagIds")).hasSize(2));
    }

    @Test
    void adminUserMapByOpenIdsCarriesTags() {
        String openId = user(app());
        Long tagId = tag();
        map(openId, tagId);
        // The result is keyed by openId, and each entry carries the user's tagIds.
        Map<String, Object> users = admin(HttpMethod.POST, "/user/wxUser/search/userMapByOpenIds", 2L, List.of(openId), Map.class)
                .getBody();
        assertThat((List<Object>) ((Map<String, Object>) users.get(openId)).get("tagIds")).containsExactly(tagId);
    }

    @Test
    void adminNeedsTokenAndPermission() {
        String appId = app();
        String openId = user(appId);
        // Three rejections: no token gives 400 with the invalid-token message, user 3 lacks wx
        // user permission, and read-only user 2 cannot delete. The user row is still there
        // afterwards.
        ResponseEntity<String> noToken = admin(HttpMethod.GET, "/user/wxUser/" + openId, null, null, String.class);
        assertThat(noToken.getStatusCodeValue()).isEqualTo(400);
        assertThat(noToken.getBody()).contains("访问令牌无效");
        assertThat(admin(HttpMethod.GET, "/user/wxUser/" + openId, 3L, null, String.class).getBody()).contains("没有操作权限");
        assertThat(admin(HttpMethod.DELETE, "/user/wxUser/" + appId + "/" + openId, 2L, null, String.class).getBody())
                .contains("没有操作权限");
        assertThat(userService.selectById(openId)).isNotNull();
    }

    @Test
    void adminDeleteRemovesUserAndTagsAndIsLogged() {
        String appId = app();
        String openId = user(appId);
        map(openId, tag());
        // User 1 has manager permission, so the delete succeeds. It also removes the tag mapping
        // through deleteAfter and leaves an operation log entry with userId 1, read back from
        // /inside/operationLog.
        assertThat(admin(HttpMethod.DELETE, "/user/wxUser/" + appId + "/" + openId, 1L, null, String.class)
                .getStatusCodeValue()).isEqualTo(200);
        assertThat(userService.selectById(openId)).isNull();
        assertThat(tagIdsOf(openId)).isEmpty();
        List<?> logs = rest.getForObject("/inside/operationLog", List.class);
        assertThat(logs).anySatisfy(log -> assertThat((Map<String, Object>) log).containsEntry("operationContent", "删除用户")
                .containsEntry("userId", 1));
    }

    @Test
    void adminSetTagsReplaces() {
        String openId = user(app());
        Long first = tag();
        Long second = tag();
        admin(HttpMethod.POST, "/user/wxUser/" + openId + "/setTags", 1L, Map.of("tagIds", List.of(first, second)), String.class);
        assertThat(tagIdsOf(openId)).containsExactlyInAnyOrder(first, second);
        // setTags replaces: setting [first, second] and then [second] leaves only second.
        admin(HttpMethod.POST, "/user/wxUser/" + openId + "/setTags", 1L, Map.of("tagIds", List.of(second)), String.class);
        assertThat(tagIdsOf(openId)).containsExactly(second);
    }

    @Test
    void adminBatchSetTagsAddsOnce() {
        String appId = app();
        String first = user(appId);
        String second = user(appId);
        Long old = tag();
        Long added = tag();
        map(first, old);
        Map<String, Object> request = Map.of("openIds", List.of(first, second), "tagIds", List.of(added));
        admin(HttpMethod.POST, "/user/wxUser/batchSetTags", 1L, request, String.class);
        // The same batch request is sent twice. The existing tag stays and the added tag appears
        // once per user, so the batch adds without duplicating or removing.
        admin(HttpMethod.POST, "/user/wxUser/batchSetTags", 1L, request, String.class);
        assertThat(tagIdsOf(first)).containsExactlyInAnyOrder(old, added);
        assertThat(tagIdsOf(second)).containsExactly(added);
    }

    @Test
    void adminExportDownloadsExcel() {
        String appId = app();
        String first = user(appId);
        String second = user(appId);
        // The read-only user exports. The file is named WxUser-*.xlsx, and reading it with
        // EasyExcel yields exactly this app's two users.
        ResponseEntity<byte[]> response = admin(HttpMethod.GET, "/user/wxUser/exportExcel?appId=" + appId, 2L, null,
                byte[].class);
        assertThat(response.getHeaders().getContentDisposition().getFilename()).startsWith("WxUser-").endsWith(".xlsx");
        List<WxUserExcelExport> rows = EasyExcel.read(new ByteArrayInputStream(response.getBody()))
                .head(WxUserExcelExport.class).sheet().doReadSync();
        assertThat(rows).extracting(WxUserExcelExport::getOpenId).containsExactlyInAnyOrder(first, second);
        assertThat(rows).allSatisfy(row -> assertThat(row.getAppId()).isEqualTo(appId));
    }

    @Test
    void savingAppPublishesChangeEvent() throws InterruptedException {
        WxApp app = newApp(WxAppType.MP);
        // Each write yields one message, matched by app id through next().
        appService.insert(app);
        assertThat(next(app.getAppId())).satisfies(message -> {
            assertThat(message.isDeleteFlag()).isFalse();
            assertThat(message.getApp().getAppName()).isEqualTo(app.getAppName());
        });

        WxApp update = new WxApp();
        update.setAppId(app.getAppId());
        update.setAppName("新名称");
        appService.updateById(update);
        // A name-only update still sends the original secret, because the message is built from
        // the row read back after the update.
        assertThat(next(app.getAppId()).getApp().getSecret()).isEqualTo(app.getSecret());

        appService.deleteById(app.getAppId(), null);
        // Deleting sends a message with the delete flag set.
        assertThat(next(app.getAppId()).isDeleteFlag()).isTrue();
    }

    WxAppChangeMessage next(String appId) throws InterruptedException {
        // Messages arrive asynchronously, so the queue is polled one second at a time for up to 15
        // seconds. Messages for other apps are thrown away, and an AssertionError is raised if
        // none arrives.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            WxAppChangeMessage message = EVENTS.poll(1, TimeUnit.SECONDS);
            if (message != null && appId.equals(message.getAppId())) {
                return message;
            }
        }
        throw new AssertionError("no change message for " + appId);
    }

    @Test
    void appRules() {
        WxApp app = newApp(WxAppType.MINI_APP);
        appService.insert(app);
        // Inserting the same app a second time fails the duplicate check.
        assertThatThrownBy(() -> appService.insert(app)).isInstanceOf(AppIdRepeatException.class);
        WxApp noType = newApp(null);
        assertThatThrownBy(() -> appService.insert(noType)).isInstanceOf(WxAppTypeInvalidException.class);
        WxApp noSecret = newApp(WxAppType.MP);
        noSecret.setSecret("");
        assertThatThrownBy(() -> appService.insert(noSecret)).isInstanceOf(SecretInvalidException.class);
        WxApp cp = newApp(WxAppType.CP);
        // A CP app first fails on the missing corp id. Once corpId is set, the same app fails on
        // the missing agent id.
        assertThatThrownBy(() -> appService.insert(cp)).isInstanceOf(CorpIdInvalidException.class);
        cp.setCorpId("corp");
        assertThatThrownBy(() -> appService.insert(cp)).isInstanceOf(AgentIdInvalidException.class);
        WxApp unknown = newApp(WxAppType.MP);
        // Updating an app that was never inserted fails, because the row does not exist.
        assertThatThrownBy(() -> appService.updateById(unknown)).isInstanceOf(WxAppInvalidException.class);
    }

    @Test
    void tagRulesAndDeleteRemovesMappings() {
        UserTag tag = new UserTag();
        tag.setTagName(" ");
        // A blank tag name is rejected.
        assertThatThrownBy(() -> tagService.insert(tag)).isInstanceOf(UserTagNameInvalidException.class);
        Long tagId = tag();
        // Copies an existing tag's name so the second insert fails as a repeat.
        tag.setTagName(tagService.selectById(tagId).getTagName());
        assertThatThrownBy(() -> tagService.insert(tag)).isInstanceOf(UserTagNameRepeatException.class);

        String openId = user(app());
        map(openId, tagId);
        // Deleting the tag also clears the user's mapping to it.
        tagService.deleteById(tagId, null);
        assertThat(tagIdsOf(openId)).isEmpty();
    }

    @Test
    void wxTokenFillsUserContextOnWxPaths() {
        // A wx user token for app "wxa" and openId "o1" fills the context, so the echo endpoint
        // returns "wxa/o1".
        String token = wxUserTokenFactory.createAccessToken(new WxUserTokenInfo("o1", null, "wxa", null, "n", true));
        HttpHeaders headers = new HttpHeaders();
        headers.setBearerAuth(token);
        assertThat(rest.exchange("/wx/test/me", HttpMethod.GET, new HttpEntity<>(headers), String.class).getBody())
                .isEqualTo("wxa/o1");
        // An ordinary user token is not accepted on this /wx/ path; the same request then answers
        // with the invalid-token message.
        headers.setBearerAuth(userTokenFactory.createAccessToken(new UserTokenInfo(1L)));
        assertThat(rest.exchange("/wx/test/me", HttpMethod.GET, new HttpEntity<>(headers), String.class).getBody())
                .contains("访问令牌无效");
    }
}
