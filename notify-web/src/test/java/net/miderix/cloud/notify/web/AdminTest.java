/*
 * Integration tests that call the /user endpoints over HTTP, with bearer tokens for user ids 1 or
 * 2 or with no token. They cover sending mail and SMS, CRUD on templates and SMS send configs, and
 * the template Excel export read back with EasyExcel. They also check the error texts for a
 * missing token, a missing permission and deleted rows. Every request goes through call, which
 * attaches the token.
 */
package net.miderix.cloud.notify.web;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.excel.EasyExcel;

import java.io.ByteArrayInputStream;
import java.util.List;
import java.util.Map;

import net.miderix.cloud.auth.factory.TokenFactory;
import net.miderix.cloud.notify.core.enums.TemplateType;
import net.miderix.cloud.notify.provider.user.excel.TemplateExcelExport;
import net.miderix.cloud.user.core.entity.IUserTokenInfo;
import net.miderix.cloud.user.core.entity.UserTokenInfo;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;

/**
 * The admin endpoints (/user/...) with tokens of user 1 (all notify keys) and user 2 (no key).
 */
class AdminTest extends NotifyTestBase {

    /**
     * Creates the access tokens that call puts in the Authorization header.
     */
    @Autowired
    TokenFactory<IUserTokenInfo> tokenFactory;

    @Test
    void userSendMailAndSmsNeedNotifySend() throws Exception {
        // The template content is "${name}，您好", so with name=王五 the delivered body is "王五，您好".
        String mailKey = mailTemplate("umail", "${name}，您好");
        String smsKey = template("usms", TemplateType.SMS, true, "验证码 ${code}");
        smsConfig(smsKey, manufacturer("http", account("sk-test")), "SMS_2", 1, true, "code");
        String address = "u-" + RUN + "@notify.test";
        String phone = phone();

        assertThat(call(HttpMethod.POST, "/user/sendMail", request(mailKey, List.of(address), Map.of("name", "王五")), 1L,
                Map.class).getStatusCode()).isEqualTo(HttpStatus.OK);
        assertThat(call(HttpMethod.POST, "/user/sendSms", request(smsKey, List.of(phone), Map.of("code", "7")), 1L,
                Map.class).getStatusCode()).isEqualTo(HttpStatus.OK);
        // Exactly one mail reached the address, with the expected subject and the filled body.
        assertThat(TestServers.inbox(address)).containsExactly("主题 " + mailKey + "|王五，您好");
        assertThat(received(List.of(phone))).hasSize(1);
        // The same send made as user 2 is refused with the permission error text instead of being
        // attempted.
        assertThat(error(call(HttpMethod.POST, "/user/sendSms", request(smsKey, List.of(phone), Map.of()), 2L, Map.class)))
                .isEqualTo("没有操作权限");
    }

    @Test
    void smsSendConfigCrud() {
        String key = template("cfg", TemplateType.SMS, true, "x");
        String manufacturerId = manufacturer("http", account("sk-test"));
        // Send configs are addressed by both key parts in the path.
        String path = "/user/smsSendConfig/" + key + "/" + manufacturerId;

        Map<String, Object> added = call(HttpMethod.POST, "/user/smsSendConfig", Map.of("templateKey", key,
                "manufacturerId", manufacturerId, "manufacturerTemplateId", "SMS_1", "enabled", true,
                "params", List.of("user", "event"), "orderNum", 1), 1L, Map.class).getBody();
        assertThat(added).containsEntry("manufacturerTemplateId", "SMS_1");
        assertThat(call(HttpMethod.GET, path, null, 1L, Map.class).getBody()).containsEntry("params", List.of("user", "event"));
        // The body's templateKey "moved" is ignored and the edit keeps the key from the path, as
        // the next assertion checks, while manufacturerTemplateId, enabled and params do change.
        Map<String, Object> edited = call(HttpMethod.PUT, path, Map.of("templateKey", "moved", "manufacturerTemplateId",
                "SMS_2", "enabled", false, "params", List.of("code")), 1L, Map.class).getBody();
        assertThat(edited).containsEntry("templateKey", key).containsEntry("manufacturerTemplateId", "SMS_2")
                .containsEntry("enabled", false).containsEntry("params", List.of("code"));
        assertThat(call(HttpMethod.POST, "/user/smsSendConfig/search/list?templateKey=" + key, null, 1L, List.class)
                .getBody()).hasSize(1);
        // Page search takes paging in the query string and filters in the body, and exactly one
        // config matches this template.
        assertThat(call(HttpMethod.POST, "/user/smsSendConfig/search/page?pageId=1&pageSize=5",
                Map.of("templateKey", key), 1L, Map.class).getBody()).containsEntry("total", 1);
        assertThat(call(HttpMethod.DELETE, path, null, 1L, Map.class).getStatusCode()).isEqualTo(HttpStatus.OK);
        // After the delete, reading the config returns the 发送配置不存在 error.
        assertThat(error(call(HttpMethod.GET, path, null, 1L, Map.class))).isEqualTo("发送配置不存在");
    }

    @Test
    void templateCrudAndExcelExport() {
        String key = "crud-" + RUN;
        String path = "/user/template/" + key;

        assertThat(call(HttpMethod.POST, "/user/template", Map.of("templateKey", key, "templateName", "注册",
                "templateType", "SMS", "subject", "s", "templateContent", "验证码 ${code}", "enabled", true), 1L,
                Map.class).getBody()).containsEntry("templateKey", key);
        assertThat(call(HttpMethod.GET, path, null, 1L, Map.class).getBody()).containsEntry("templateName", "注册");
        // The update changes name, subject, content and enabled but not the type: templateType
        // MAIL in the body still reads back as SMS.
        assertThat(call(HttpMethod.PUT, path, Map.of("templateName", "注册2", "templateType", "MAIL", "subject", "s2",
                "templateContent", "c2", "enabled", false), 1L, Map.class).getBody())
                .containsEntry("templateName", "注册2").containsEntry("templateType", "SMS").containsEntry("enabled", false);
        assertThat(call(HttpMethod.POST, "/user/template/search/list", Map.of("templateKey", key), 1L, List.class)
                .getBody()).hasSize(1);
        // A LIKE on templateName finds the renamed template among others; only non-emptiness is
        // checked.
        assertThat(call(HttpMethod.POST, "/user/template/search/page", Map.of("templateName", "注册2"), 1L, Map.class)
                .getBody().get("list")).asList().isNotEmpty();

        // The export is filtered by templateKey, so the sheet should hold only this template.
        ResponseEntity<byte[]> excel = call(HttpMethod.GET, "/user/template/exportExcel?templateKey=" + key, null, 1L,
                byte[].class);
        assertThat(excel.getHeaders().getContentDisposition().getFilename()).startsWith("Template-").endsWith(".xlsx");
        // Reading back with TemplateExcelExport as head checks the column order and the type
        // converter round-trip.
        List<TemplateExcelExport> rows = EasyExcel.read(new ByteArrayInputStream(excel.getBody()))
                .head(TemplateExcelExport.class).sheet().doReadSync();
        assertThat(rows).extracting(TemplateExcelExport::getTemplateKey, TemplateExcelExport::getTemplateType,
                TemplateExcelExport::getTemplateName).containsExactly(org.assertj.core.groups.Tuple.tuple(key,
                        TemplateType.SMS, "注册2"));

        assertThat(call(HttpMethod.DELETE, path, null, 1L, Map.class).getStatusCode()).isEqualTo(HttpStatus.OK);
        // A deleted template reads back with the 模板不存在或未启用 error text.
        assertThat(error(call(HttpMethod.GET, path, null, 1L, Map.class))).isEqualTo("模板不存在或未启用");
    }

    @Test
    void adminEndpointsNeedTokenAndPermissionKey() {
        String key = template("keys", TemplateType.SMS, true, "x");

        // Passing no userId means no Authorization header, which yields the 访问令牌无效 error.
        assertThat(error(call(HttpMethod.GET, "/user/template/exportExcel", null, null, Map.class))).isEqualTo("访问令牌无效");
        // User 2's token is valid but lacks the key, for both template and send config writes.
        assertThat(error(call(HttpMethod.PUT, "/user/template/" + key, Map.of("templateName", "n"), 2L, Map.class)))
                .isEqualTo("没有操作权限");
        assertThat(error(call(HttpMethod.POST, "/user/smsSendConfig", Map.of("templateKey", key), 2L, Map.class)))
                .isEqualTo("没有操作权限");
    }

    /**
     * Sends the method and body to path through rest; with a userId it adds a bearer token for
     * that user, and with null it sends no Authorization header.
     */
    private <T> ResponseEntity<T> call(HttpMethod method, String path, Object body, Long userId, Class<T> type) {
        HttpHeaders headers = new HttpHeaders();
        if (userId != null) {
            headers.setBearerAuth(tokenFactory.createAccessToken(new UserTokenInfo(userId)));
        }
        return rest.exchange(path, method, new HttpEntity<>(body, headers), type);
    }
}
