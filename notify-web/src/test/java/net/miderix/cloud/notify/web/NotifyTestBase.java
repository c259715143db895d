/*
 * Shared setup of the notify web tests: it boots NotifyServerStarter on a random port, provides a
 * TestRestTemplate and the mappers, and writes templates, manufacturers and send configs straight
 * into the database. A test first calls template() or mailTemplate(), then manufacturer() (with
 * account() for SMS) to get an id, then smsConfig() to tie the two together; each helper returns
 * the key or id that the next one needs. Keys carry RUN and random parts so that rows from other
 * runs and tests do not collide, and received() filters the shared SMS stub by phone for the same
 * reason.
 */
package net.miderix.cloud.notify.web;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

import net.miderix.cloud.commons.domain.MultiString;
import net.miderix.cloud.notify.core.entity.SmsManufacturerConfig;
import net.miderix.cloud.notify.core.enums.TemplateType;
import net.miderix.cloud.notify.service.entity.MailSendConfig;
import net.miderix.cloud.notify.service.entity.SmsManufacturer;
import net.miderix.cloud.notify.service.entity.SmsSendConfig;
import net.miderix.cloud.notify.service.entity.Template;
import net.miderix.cloud.notify.service.mapper.MailSendConfigMapper;
import net.miderix.cloud.notify.service.mapper.SmsLogMapper;
import net.miderix.cloud.notify.service.mapper.SmsManufacturerMapper;
import net.miderix.cloud.notify.service.mapper.SmsSendConfigMapper;
import net.miderix.cloud.notify.service.mapper.TemplateMapper;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;

import stubs.sms.SmsVendorStub;

/**
 * Base of the notify tests: the starter on a random port with GreenMail, the SMS vendor and user stand-ins, and
 * helpers writing test rows whose keys are unique to the run.
 */
@SpringBootTest(classes = NotifyServerStarter.class, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
abstract class NotifyTestBase {

    /**
     * nanoTime in base 36, taken once when the class loads and appended to every key and id the
     * helpers write.
     */
    static final String RUN = Long.toString(System.nanoTime(), 36);

    @Autowired
    TestRestTemplate rest;

    @Autowired
    TemplateMapper templateMapper;

    @Autowired
    SmsManufacturerMapper manufacturerMapper;

    @Autowired
    SmsSendConfigMapper smsSendConfigMapper;

    @Autowired
    MailSendConfigMapper mailSendConfigMapper;

    @Autowired
    SmsLogMapper smsLogMapper;

    static Map<String, Object> request(String key, List<String> receivers, Map<String, String> params) {
        // These are the field names of the send request body; the receivers are addresses or
        // phones, depending on the endpoint.
        return Map.of("templateKey", key, "receivers", receivers, "params", params);
    }

    static String error(ResponseEntity<Map> response) {
        // A refusal must come back as 400 before its message field is read.
        assertThat(response.getStatusCode()).isEqualTo(HttpStatus.BAD_REQUEST);
        return (String) response.getBody().get("message");
    }

    static List<SmsVendorStub.Received> received(List<String> phones) {
        // The stub collects the messages of every test in the JVM; keeping only those sent to the
        // given phones isolates a test while preserving the stub's order.
        return TestServers.SMS.getReceived().stream().filter(r -> phones.contains(r.phone())).toList();
    }

    static String phone() {
        // Always 11 digits: 139 followed by the random number padded to 8 digits, so 42 gives
        // 13900000042.
        return "139" + String.format("%08d", ThreadLocalRandom.current().nextInt(100_000_000));
    }

    /** An enabled mail template with one GreenMail send config; its subject is "主题 " + key. */
    String mailTemplate(String name, String content) {
        // The mail send config reuses SmsManufacturerConfig for the SMTP host, port and sender; no
        // credentials are set because GreenMail runs with auth disabled.
        String key = template(name, TemplateType.MAIL, true, content);
        SmsManufacturerConfig config = new SmsManufacturerConfig();
        config.setHost("127.0.0.1");
        config.setPort(TestServers.SMTP_PORT);
        config.setFrom("noreply@notify.test");
        MailSendConfig sendConfig = new MailSendConfig();
        sendConfig.setTemplateKey(key);
        sendConfig.setManufacturerId(manufacturer("smtp", config));
        sendConfig.setEnabled(true);
        // Order 1 on the template's only mail config.
        sendConfig.setOrderNum(1);
        mailSendConfigMapper.insert(sendConfig);
        return key;
    }

    String template(String name, TemplateType type, boolean enabled, String content) {
        Template template = new Template();
        // The key is set first because the subject is built from it: for the name mail the subject
        // becomes 主题 mail- followed by RUN.
        template.setTemplateKey(name + "-" + RUN);
        template.setTemplateName(name);
        template.setTemplateType(type);
        template.setSubject("主题 " + template.getTemplateKey());
        template.setTemplateContent(content);
        template.setEnabled(enabled);
        templateMapper.insert(template);
        return template.getTemplateKey();
    }

    String manufacturer(String type, SmsManufacturerConfig config) {
        SmsManufacturer manufacturer = new SmsManufacturer();
        // The random suffix lets one test create several manufacturers of the same type, as the
        // config-order test does with four http ones.
        manufacturer.setManufacturerId(type + "-" + RUN + "-" + ThreadLocalRandom.current().nextInt(1_000_000));
        manufacturer.setManufacturerName(type);
        manufacturer.setManufacturerType(type);
        manufacturer.setEnabled(true);
        manufacturer.setConfig(config);
        manufacturerMapper.insert(manufacturer);
        return manufacturer.getManufacturerId();
    }

    /** The SMS vendor stand-in's account ak-test with the given secret (sk-test is right). */
    static SmsManufacturerConfig account(String secret) {
        SmsManufacturerConfig config = new SmsManufacturerConfig();
        // The URL uses the stub's actual port, which is known only once TestServers has loaded.
        config.setUrl("http://127.0.0.1:" + TestServers.SMS.getPort() + "/sms/send");
        config.setAccessKey("ak-test");
        config.setAccessSecret(secret);
        // The sign name shows up as the 【通知】 prefix of the texts the stub receives.
        config.setSignName("通知");
        return config;
    }

    void smsConfig(String key, String manufacturerId, String vendorTemplate, int order, boolean enabled,
            String... params) {
        SmsSendConfig config = new SmsSendConfig();
        config.setTemplateKey(key);
        config.setManufacturerId(manufacturerId);
        config.setManufacturerTemplateId(vendorTemplate);
        config.setEnabled(enabled);
        config.setOrderNum(order);
        // The params are added in the order given: the first name feeds the vendor template's {1},
        // the second {2}.
        config.setParams(new MultiString());
        config.getParams().addAll(List.of(params));
        smsSendConfigMapper.insert(config);
    }
}
