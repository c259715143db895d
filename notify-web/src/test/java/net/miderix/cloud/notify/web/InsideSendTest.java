/*
 * Exercises the inside send endpoints end to end: each test writes its own template and send
 * configs through the base-class helpers, posts to /inside/sendMail or /inside/sendSms, then
 * checks what reached GreenMail or the SMS vendor stub and what went into the SMS log. The SMS
 * tests fix how a template's send configs are chosen: disabled ones are skipped, the rest are
 * tried in order, and the first that sends ends the attempt. Refusals come back as HTTP 400 with a
 * message, which error() reads.
 */
package net.miderix.cloud.notify.web;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.groups.Tuple.tuple;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;

import java.util.List;
import java.util.Map;

import net.miderix.cloud.notify.core.enums.TemplateType;
import net.miderix.cloud.notify.service.entity.SmsLog;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;

import stubs.sms.SmsVendorStub;

/**
 * POST /inside/sendMail and /inside/sendSms against GreenMail and the SMS vendor stand-in, with the send-config order.
 */
class InsideSendTest extends NotifyTestBase {

    @Test
    void mailReachesEveryReceiverWithPlaceholdersFilled() throws Exception {
        String key = mailTemplate("mail", "${name} 您好，验证码 ${code}");
        // Both addresses carry RUN, so each inbox holds only this run's mail and containsExactly
        // can expect exactly one message.
        List<String> to = List.of("a-" + RUN + "@notify.test", "b-" + RUN + "@notify.test");

        // The expected body has a single space before 1234 and nothing after it, so the padding
        // around the code parameter must not reach the mail.
        assertThat(send("/inside/sendMail", key, to, Map.of("name", "张三", "code", " 1234 ")).getStatusCode())
                .isEqualTo(HttpStatus.OK);
        for (String address : to) {
            // Each receiver gets its own copy, and its subject is 主题 plus the key, as template()
            // sets it.
            assertThat(TestServers.inbox(address)).containsExactly("主题 " + key + "|张三 您好，验证码 1234");
        }
    }

    @Test
    void smsReachesVendorWithParamsInOrderAndIsLogged() {
        String key = template("sms", TemplateType.SMS, true, "${user} 发起了 ${event}");
        // The params list user then event feeds the vendor template's {1} and {2}, so the sent
        // text follows this list and not the order of the request map.
        smsConfig(key, manufacturer("http", account("sk-test")), "SMS_1", 1, true, "user", "event");
        List<String> phones = List.of(phone(), phone());

        assertThat(send("/inside/sendSms", key, phones, Map.of("event", "请假", "user", "李四")).getStatusCode())
                .isEqualTo(HttpStatus.OK);
        // This is the stub's SMS_1 text with the 【通知】 sign from account(); both phones get the
        // same text, so their order does not matter.
        assertThat(received(phones)).extracting(SmsVendorStub.Received::text)
                .containsExactly("【通知】李四 发起了 请假，请及时处理", "【通知】李四 发起了 请假，请及时处理");
        // There is one log row per phone, and it holds the text rendered from the notify template
        // itself, not the vendor's wording.
        assertThat(smsLogMapper.selectList(Wrappers.lambdaQuery(SmsLog.class).eq(SmsLog::getTemplateKey, key)))
                .extracting(SmsLog::getReceive, SmsLog::getContent, SmsLog::getManufacturerTemplateId)
                .containsExactlyInAnyOrder(tuple(phones.get(0), "李四 发起了 请假", "SMS_1"),
                        tuple(phones.get(1), "李四 发起了 请假", "SMS_1"));
    }

    @Test
    void smsTriesEnabledConfigsInOrderUntilOneSends() {
        String key = template("order", TemplateType.SMS, true, "验证码 ${code}");
        // Order 0 is disabled, order 1 has a wrong secret and order 2 has a type other than http,
        // so third, at order 3, is the third enabled config and the first that can send; order 4
        // must not be reached.
        smsConfig(key, manufacturer("http", account("sk-test")), "SMS_2", 0, false, "code");
        smsConfig(key, manufacturer("http", account("wrong")), "SMS_2", 1, true, "code");
        smsConfig(key, manufacturer("unknown-type", account("sk-test")), "SMS_2", 2, true, "code");
        String third = manufacturer("http", account("sk-test"));
        smsConfig(key, third, "SMS_2", 3, true, "code");
        smsConfig(key, manufacturer("http", account("sk-test")), "SMS_2", 4, true, "code");
        String phone = phone();

        send("/inside/sendSms", key, List.of(phone), Map.of("code", "8642"));

        // Exactly one SMS reached this phone: the failed configs got nothing accepted by the stub,
        // and the order-4 config was never tried.
        assertThat(received(List.of(phone))).extracting(SmsVendorStub.Received::text).containsExactly("【通知】验证码 8642");
        // A single log row, from third, shows that the failed attempts left no row under this key.
        assertThat(smsLogMapper.selectList(Wrappers.lambdaQuery(SmsLog.class).eq(SmsLog::getTemplateKey, key)))
                .extracting(SmsLog::getManufacturerId).containsExactly(third);
    }

    @Test
    void sendIsRefusedWhenNoConfigSends() {
        String key = template("fail", TemplateType.SMS, true, "验证码 ${code}");
        // The only config has a wrong secret, so no config sends and the whole call is refused.
        smsConfig(key, manufacturer("http", account("wrong")), "SMS_2", 1, true, "code");

        assertThat(error(send("/inside/sendSms", key, List.of(phone()), Map.of("code", "1"))))
                .isEqualTo("没有可用的发送配置，发送失败");
    }

    @Test
    void disabledUnknownOrOtherTypeTemplateIsRefused() {
        String disabled = template("off", TemplateType.SMS, false, "x");
        String mail = template("other", TemplateType.MAIL, true, "x");

        // A disabled template, an unknown key and a mail template used for SMS all get the same
        // refusal message.
        assertThat(error(send("/inside/sendSms", disabled, List.of(phone()), Map.of()))).isEqualTo("模板不存在或未启用");
        assertThat(error(send("/inside/sendSms", "none-" + RUN, List.of(phone()), Map.of()))).isEqualTo("模板不存在或未启用");
        assertThat(error(send("/inside/sendSms", mail, List.of(phone()), Map.of()))).isEqualTo("模板不存在或未启用");
    }

    /**
     * The body is read as a Map so that error() can pull out its message field.
     */
    private ResponseEntity<Map> send(String path, String key, List<String> receivers, Map<String, String> params) {
        return rest.postForEntity(path, request(key, receivers, params), Map.class);
    }
}
