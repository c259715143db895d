/*
 * Boots the wx web service on a random port, points its WeChat host URL at a WxStub server seeded
 * with app secrets, people, followers and media, and checks each WeChat-facing job against what
 * the stub reports for the same person. Calls go either through the service's Feign clients or as
 * raw HTTP through TestRestTemplate. The static run suffix, the stub and the appsSaved flag are
 * shared by every test instance. setUp must run first: it routes the wx-internal and user-internal
 * discovery IDs back to this server and inserts the five apps once.
 */
package net.miderix.cloud.wx.web;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.miderix.cloud.auth.factory.TokenFactory;
import net.miderix.cloud.user.core.entity.IUserTokenInfo;
import net.miderix.cloud.user.core.entity.UserTokenInfo;
import net.miderix.cloud.wx.api.WxCpApi;
import net.miderix.cloud.wx.api.WxMpApi;
import net.miderix.cloud.wx.api.feign.FeignWxMaApi;
import net.miderix.cloud.wx.api.feign.FeignWxMaContentSecurityApi;
import net.miderix.cloud.wx.api.feign.FeignWxMaSubscribeMsgApi;
import net.miderix.cloud.wx.core.domain.LoginResponse;
import net.miderix.cloud.wx.core.domain.MaEncryptedData;
import net.miderix.cloud.wx.core.enums.WxAppType;
import net.miderix.cloud.wx.core.message.SendMsgResponse;
import net.miderix.cloud.wx.core.message.WxMaSubscribeMessageData;
import net.miderix.cloud.wx.core.message.WxMaSubscribeMessageSendRequest;
import net.miderix.cloud.wx.core.utils.WxCpUtils;
import net.miderix.cloud.wx.service.entity.WxApp;
import net.miderix.cloud.wx.service.entity.WxUser;
import net.miderix.cloud.wx.service.service.WxAppService;
import net.miderix.cloud.wx.service.service.WxMaManagerService;
import net.miderix.cloud.wx.service.service.WxUserService;
import net.miderix.cloud.wx.stream.WxAppChangeMessage;
import net.miderix.cloud.wx.stream.customer.events.WxAppChangeEvent;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.boot.web.server.LocalServerPort;
import org.springframework.cloud.client.DefaultServiceInstance;
import org.springframework.cloud.client.discovery.simple.SimpleDiscoveryProperties;
import org.springframework.context.ApplicationEventPublisher;
import org.springframework.context.annotation.Import;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

import stubs.user.UserStub;
import stubs.wx.WxStub;

/**
 * The WeChat-facing jobs of the wx service against the WeChat stand-in: apps MA (mini program), BAD (wrong secret),
 * MP (official account, 150 followers), MT (official account, no followers), CP (enterprise app); risky word 赌博.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT, properties = {
        "spring.datasource.url=jdbc:mariadb://127.0.0.1:3306/wx_test?createDatabaseIfNotExist=true",
        "auth.token.secret=test-secret", "spring.cloud.loadbalancer.cache.enabled=false",
        "stubs.user.users[0].user-id=1", "stubs.user.users[0].username=manager"})
@Import(UserStub.class)
@SuppressWarnings("unchecked")
class WxWeChatTest {

    // Base-36 nanoTime gives each run its own suffix, because wx_test is a database that outlives
    // runs; app IDs, template IDs and the unknown app ID all carry it, so rows and stub messages
    // from earlier runs never match this run's queries.
    static final String RUN = Long.toString(System.nanoTime(), 36);

    static final String MA = "ma" + RUN, BAD = "bad" + RUN, MP = "mp" + RUN, MT = "mt" + RUN, CORP = "corp" + RUN;

    // app() gives every app corpId CORP and agentId 5, so building the enterprise app ID from the
    // same pair yields an ID that matches the saved CP app.
    static final String CP = WxCpUtils.buildAppId(CORP, 5);

    // Built in the static initializer so that its URL already exists when wxHost registers the API
    // host property, which happens before the Spring context starts.
    static final WxStub STUB = stub();

    // Static because JUnit creates a new test instance per test method; the flag makes the five
    // inserts happen once per class load instead of before every test.
    static boolean appsSaved;

    @LocalServerPort
    int port;

    @Autowired
    TestRestTemplate rest;

    @Autowired
    JdbcTemplate jdbc;

    @Autowired
    WxAppService appService;

    @Autowired
    WxUserService userService;

    @Autowired
    FeignWxMaApi maApi;

    static WxStub stub() {
        try {
            // BAD is registered here with "s2" but saved in setUp with "wrong", so the stub
            // rejects that app's token requests. MA, MP and MT keep matching secrets.
            WxStub stub = new WxStub(0, Map.of(MA, "s1", BAD, "s2", MP, "s3", MT, "s4", CORP, "s5"), Set.of("赌博"));
            stub.addPerson(new WxStub.Person("alice", "爱丽丝", "13800000001"));
            // Only MP gets followers, 150 of them, with nicknames sharing one prefix; the sync
            // test expects 150 for MP, 0 for MT, and counts rows by that prefix.
            for (int i = 0; i < 150; i++) {
                stub.addPerson(new WxStub.Person("f" + i, "粉丝" + i, "1390000" + i));
                stub.follow(MP, "f" + i);
            }
            stub.putMedia("ok.png", "png".getBytes(StandardCharsets.UTF_8));
            // The second image's bytes contain the risky word, so the stub's image check flags it
            // while ok.png passes.
            stub.putMedia("risky.png", "png 赌博".getBytes(StandardCharsets.UTF_8));
            return stub;
        } catch (IOException e) {
            // A static initializer cannot throw a checked exception, so the IOException is
            // rethrown unchecked.
            throw new UncheckedIOException(e);
        }
    }

    @DynamicPropertySource
    static void wxHost(DynamicPropertyRegistry registry) {
        // The method reference defers reading the stub's URL until Spring resolves the property.
        registry.add("wx.api-host-url", STUB::getUrl);
    }

    @BeforeEach
    void setUp(@Autowired SimpleDiscoveryProperties discovery) {
        // Done per test because port is an instance field injected after construction; pointing
        // both discovery IDs at this server makes Feign calls loop back into the same application,
        // with UserStub answering the user side.
        List.of("wx-internal", "user-internal").forEach(id -> discovery.getInstances()
                .put(id, List.of(new DefaultServiceInstance(id + "-1", id, "localhost", port, false))));
        if (!appsSaved) {
            appsSaved = true;
            app(MA, WxAppType.MINI_APP, "s1");
            app(BAD, WxAppType.MINI_APP, "wrong");
            app(MP, WxAppType.MP, "s3");
            app(MT, WxAppType.MP, "s4");
            app(CP, WxAppType.CP, "s5");
        }
    }

    // Every app, whatever its type, gets the shared corp ID and agent 5; only ID, type and secret
    // differ.
    void app(String appId, WxAppType type, String secret) {
        WxApp app = new WxApp();
        app.setAppId(appId);
        app.setAppName("应用" + appId);
        app.setWxAppType(type);
        app.setSecret(secret);
        app.setCorpId(CORP);
        app.setAgentId(5);
        appService.insert(app);
    }

    <T> ResponseEntity<T> call(HttpMethod method, String path, HttpHeaders headers, Object body, Class<T> type) {
        // Headers and body may be null for a bare request; the relative path is resolved against
        // the random port by TestRestTemplate.
        return rest.exchange(path, method, new HttpEntity<>(body, headers), type);
    }

    static HttpHeaders headers(String name, String value) {
        HttpHeaders headers = new HttpHeaders();
        headers.add(name, value);
        return headers;
    }

    static MaEncryptedData data(String openId, String kind) {
        // Asks the stub for a payload of the given kind ("userInfo" or "phone") encrypted for this
        // openId under MA's current session, the way a mini program client would send it.
        Map<String, String> encrypted = STUB.encrypted(MA, openId, kind);
        MaEncryptedData data = new MaEncryptedData();
        data.setEncryptedData(encrypted.get("encryptedData"));
        data.setIv(encrypted.get("iv"));
        return data;
    }

    @Test
    void maLoginRegisterAndPhoneNumberThroughFeign() {
        LoginResponse login = maApi.login(MA, "alice.1");
        String openId = STUB.openId(MA, "alice");
        assertThat(login.getOpenId()).isEqualTo(openId);
        assertThat(login.getActivated()).isFalse();
        // Encrypted under the session of the first login; the second login replaces that session,
        // so registering with this payload must fail.
        MaEncryptedData oldSession = data(openId, "userInfo");

        assertThat(maApi.login(MA, "alice.2").getAccessToken()).isNotBlank();
        assertThatThrownBy(() -> maApi.register(MA, openId, oldSession)).hasMessageContaining("小程序加密数据无效");
        // A payload built after the second login decrypts, and registering fills in the nickname
        // and union ID checked below.
        assertThat(maApi.register(MA, openId, data(openId, "userInfo")).getActivated()).isTrue();
        assertThat(maApi.getPhoneNumber(MA, openId, data(openId, "phone")).getPhoneNumber()).isEqualTo("13800000001");
        WxUser user = userService.findUser(MA, openId);
        assertThat(user.getNickName()).isEqualTo("爱丽丝");
        assertThat(user.getUnionId()).isEqualTo(STUB.unionId("alice"));
        assertThat(user.getPhoneNumber()).isEqualTo("13800000001");
        // Both Feign logins are logged with the referer 'inside', so exactly 2 rows exist for this
        // openId.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM wx_user_login_log WHERE openId = ? AND referer = 'inside'",
                Integer.class, openId)).isEqualTo(2);
        // A login code already used cannot be used again.
        assertThatThrownBy(() -> maApi.login(MA, "alice.1")).hasMessageContaining("登录码无效");
    }

    @Test
    void tokensOpenTheControlPanelAndRefreshOnlyForTheirApp() {
        LoginResponse login = maApi.login(MA, "f1.ma");
        Map<String, Object> me = call(HttpMethod.GET, "/wx/mp/controlPanel", headers("Authorization", "Bearer " + login.getAccessToken()),
                null, Map.class).getBody();
        assertThat(me).containsEntry("openId", login.getOpenId()).containsEntry("appId", MA);
        // No Authorization header at all yields 400 rather than a body with a message.
        assertThat(call(HttpMethod.GET, "/wx/mp/controlPanel", null, null, Map.class).getStatusCodeValue()).isEqualTo(400);

        HttpHeaders refresh = headers("refreshToken", login.getRefreshToken());
        assertThat(call(HttpMethod.GET, "/wx/mp/controlPanel/" + MA + "/refreshToken", refresh, null, LoginResponse.class)
                .getBody().getAccessToken()).isNotBlank();
        // The same refresh token presented under another app's path is refused, so refresh tokens
        // are bound to the app that issued them.
        assertThat(call(HttpMethod.GET, "/wx/mp/controlPanel/" + MP + "/refreshToken", refresh, null, Map.class).getBody())
                .containsEntry("message", "刷新令牌无效");
    }

    @Test
    void mpWebLoginByCode() {
        Map<String, Object> login = call(HttpMethod.GET, "/wx/mp/controlPanel/" + MP + "/login/alice.mp",
                headers("Referer", "http://page.test/home"), null, Map.class).getBody();
        // Unlike the mini program login, an MP code login is activated at once, with the profile
        // pulled in.
        assertThat(login).containsEntry("openId", STUB.openId(MP, "alice")).containsEntry("activated", true);
        assertThat(userService.findUser(MP, STUB.openId(MP, "alice")).getNickName()).isEqualTo("爱丽丝");
        assertThat(jdbc.queryForObject("SELECT referer FROM wx_user_login_log WHERE appId = ?", String.class, MP))
                .isEqualTo("http://page.test/home");
        assertThat(call(HttpMethod.GET, "/wx/mp/controlPanel/" + MP + "/login/nobody.1", null, null, Map.class).getBody())
                .containsEntry("message", "登录码无效");
    }

    @Test
    void accessTokenOrWeChatError() {
        assertThat(maApi.getAccessToken(MA).getAccessToken()).startsWith("T");
        // BAD's saved secret does not match the stub, so the WeChat error code 40125 is passed
        // through in the response body.
        assertThat(call(HttpMethod.GET, "/inside/wx/ma/" + BAD + "/accessToken", null, null, Map.class).getBody())
                .containsEntry("code", 40125);
    }

    @Test
    void contentChecks(@Autowired FeignWxMaContentSecurityApi securityApi) {
        assertThat(call(HttpMethod.POST, "/commons/wxMaContentSecurity/" + MA + "/checkMessage", null, "你好", Map.class)
                .getStatusCodeValue()).isEqualTo(200);
        assertThat(call(HttpMethod.POST, "/commons/wxMaContentSecurity/" + MA + "/checkMessage", null, "一起赌博", Map.class)
                .getBody()).containsEntry("message", "内容含有违法违规信息");
        // The image is checked by URL, fetched from the stub's media path; no exception means it
        // passed.
        securityApi.checkImage(MA, STUB.getUrl() + "/media/ok.png");
        assertThatThrownBy(() -> securityApi.checkImage(MA, STUB.getUrl() + "/media/risky.png"))
                .hasMessageContaining("内容含有违法违规信息");
    }

    @Test
    void messagesReachEachOpenId(@Autowired FeignWxMaSubscribeMsgApi subscribeApi) {
        String fan = maApi.login(MA, "f2.msg").getOpenId();
        WxMaSubscribeMessageSendRequest request = new WxMaSubscribeMessageSendRequest();
        // One real openId and one unknown: the result is keyed per openId, so the unknown one
        // fails with 40003 without stopping delivery to the fan.
        request.setOpenIds(List.of(fan, "oNobody"));
        request.setMsg(new WxMaSubscribeMessageData());
        request.getMsg().setTemplateId("tpl-" + RUN);
        request.getMsg().setData(Map.of("thing1", "到货"));
        Map<String, SendMsgResponse> sent = subscribeApi.sendMsg(MA, request);
        assertThat(sent.get(fan).isSuccess()).isTrue();
        assertThat(sent.get("oNobody").getErrCode()).isEqualTo(40003);

        // MT has no followers on the stub, so its users are inserted directly; selectAllUser then
        // targets exactly these 2, giving a 2-entry result.
        List.of("f7", "f8").forEach(name -> {
            WxUser user = new WxUser();
            user.setOpenId(STUB.openId(MT, name));
            user.setAppId(MT);
            userService.insert(user);
        });
        Map<String, Object> template = Map.of("selectAllUser", true, "msg", Map.of("templateId", "mp-" + RUN,
                "data", List.of(Map.of("name", "first", "value", "你好", "color", "#173177"))));
        assertThat(call(HttpMethod.POST, "/inside/wxMpTemplateMsg/" + MT + "/sendMsg", null, template, Map.class).getBody())
                .hasSize(2);
        // Filtering on the run suffix ignores earlier runs' messages; subscribe data is sent as
        // value objects, template data keeps its color.
        assertThat(STUB.getMessages()).filteredOn(m -> m.templateId().endsWith(RUN))
                .extracting(m -> m.kind() + " " + m.toUser() + " " + m.data().toString())
                .containsExactlyInAnyOrder("subscribe " + fan + " {\"thing1\":{\"value\":\"到货\"}}",
                        "template " + STUB.openId(MT, "f7") + " {\"first\":{\"value\":\"你好\",\"color\":\"#173177\"}}",
                        "template " + STUB.openId(MT, "f8") + " {\"first\":{\"value\":\"你好\",\"color\":\"#173177\"}}");
    }

    @Test
    void userSyncPullsAllFollowers(@Autowired TokenFactory<IUserTokenInfo> tokens) throws InterruptedException {
        // User ID 1 matches the manager user configured for UserStub in the test properties.
        HttpHeaders admin = headers("Authorization", "Bearer " + tokens.createAccessToken(new UserTokenInfo(1L)));
        // The same unknown app is requested twice, and both calls must return the error.
        for (String appId : List.of("none" + RUN, "none" + RUN)) {
            assertThat(call(HttpMethod.POST, "/user/wxMpUser/" + appId + "/userSync", admin, null, Map.class).getBody())
                    .containsEntry("message", "微信应用不存在");
        }
        for (String appId : List.of(MP, MT)) {
            assertThat(call(HttpMethod.POST, "/user/wxMpUser/" + appId + "/userSync", admin, null, Map.class)
                    .getStatusCodeValue()).isEqualTo(200);
            Map<String, Object> status = Map.of();
            // Sync runs in the background: status starts empty so the loop polls at least once, up
            // to 100 times at 100 ms, about 10 s, until the process reports FREE.
            for (int i = 0; i < 100 && !"FREE".equals(status.get("process")); i++) {
                Thread.sleep(100);
                status = call(HttpMethod.GET, "/user/wxMpUser/" + appId + "/userSync", admin, null, Map.class).getBody();
            }
            assertThat(status).containsEntry("process", "FREE").containsEntry("complete", appId.equals(MP) ? 150 : 0);
        }
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM wx_user WHERE appId = ? AND nickName LIKE '粉丝%'", Integer.class, MP))
                .isEqualTo(150);
    }

    @Test
    void clientsAreDroppedOnAppChangeAndServeTheLocalApi(@Autowired WxMaManagerService managerService,
            @Autowired ApplicationEventPublisher publisher, @Autowired WxCpApi cpApi, @Autowired WxMpApi mpApi) {
        Object client = managerService.getService(MA);
        // Repeated lookups return the cached client; after the change event for MA, the next
        // lookup must build a new one.
        assertThat(managerService.getService(MA)).isSameAs(client);
        WxAppChangeMessage message = new WxAppChangeMessage();
        message.setAppId(MA);
        publisher.publishEvent(new WxAppChangeEvent(this, message));
        assertThat(managerService.getService(MA)).isNotSameAs(client);

        // The enterprise app's token and code lookup, and MP login, are served through the local
        // API beans rather than over HTTP.
        assertThat(cpApi.getAccessToken(CP)).startsWith("T");
        assertThat(cpApi.getCodeInfo(CP, "alice.cp").getUserId()).isEqualTo("alice");
        assertThat(mpApi.login(MP, "f3.api").getOpenId()).isEqualTo(STUB.openId(MP, "f3"));
    }
}
