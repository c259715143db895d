/*
 * Boots the pay service on a random port against a RabbitMQ broker and checks both notify
 * endpoints and the multi-order publisher end to end. Each test first binds a fresh queue to the
 * destination exchange with listen(). It then posts a notice signed here, with MCH_KEY for WeChat
 * Pay or the private half of ALIPAY_KEYS for Alipay, and reads the published message back as JSON.
 * A bad or missing signature must get a failure reply and leave the queue empty for a second.
 */
package net.miderix.cloud.pay.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.time.LocalDateTime;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import com.alipay.api.internal.util.AlipaySignature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.github.binarywang.wxpay.util.SignUtils;

import net.miderix.cloud.pay.core.domain.PayOrderDTO;
import net.miderix.cloud.pay.stream.MultiPayOrderStatusChangeMessage;
import net.miderix.cloud.pay.stream.provider.handlers.MultiPayOrderStatusChangeSendHandler;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;
import org.springframework.amqp.core.AnonymousQueue;
import org.springframework.amqp.core.BindingBuilder;
import org.springframework.amqp.core.Message;
import org.springframework.amqp.core.Queue;
import org.springframework.amqp.core.TopicExchange;
import org.springframework.amqp.rabbit.connection.ConnectionFactory;
import org.springframework.amqp.rabbit.core.RabbitAdmin;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.util.LinkedMultiValueMap;

/**
 * Gives the application MCH_KEY as WXPAY_MCH_KEY, so notices signed with it here verify on the
 * server side.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT,
        properties = "WXPAY_MCH_KEY=" + PayServerStarterTest.MCH_KEY)
class PayServerStarterTest {

    /**
     * A 32-character key used both to sign the test notices and, through the property above, to
     * verify them.
     */
    static final String MCH_KEY = "b7e1c0a9d4f3e2a1b7e1c0a9d4f3e2a1";

    /**
     * Generated once per class load; the public half goes to the application and the private half
     * signs the Alipay notices.
     */
    static final KeyPair ALIPAY_KEYS = keyPair();

    @Autowired
    private TestRestTemplate rest;

    @Autowired
    private ConnectionFactory connectionFactory;

    @Autowired
    private ObjectMapper objectMapper;

    @Autowired
    private MultiPayOrderStatusChangeSendHandler multiPayOrderStatusChangeSendHandler;

    @DynamicPropertySource
    static void alipayKey(DynamicPropertyRegistry registry) {
        // Registered before the context starts, as the Base64 of the encoded public key, which is
        // the form rsaCheckV1 takes.
        registry.add("ALIPAY_PUBLIC_KEY", () -> Base64.getEncoder().encodeToString(ALIPAY_KEYS.getPublic().getEncoded()));
    }

    /**
     * Each channel path /commons/notify/wx/{channel} must accept the same notice signed with
     * MCH_KEY.
     */
    @ParameterizedTest
    @ValueSource(strings = { "app", "h5", "jsapi", "miniApp", "native" })
    void signedWxNotifyIsAcceptedAndPublished(String channel) throws Exception {
        // The queue is bound before posting so that the message published during the request is
        // caught.
        String queue = listen("pay.order.status.change");
        Map<String, String> notice = wxNotice();
        // MD5 sign over every other field with MCH_KEY; it must be added only after all fields are
        // final.
        notice.put("sign", SignUtils.createSign(notice, "MD5", MCH_KEY, null));

        assertTrue(postWx(channel, notice).contains("SUCCESS"));
        PayOrderDTO order = receive(queue, PayOrderDTO.class);
        assertEquals(notice.get("out_trade_no"), order.getOrderNo());
        // total_fee 1234 arrives unchanged, in fen.
        assertEquals(1234L, order.getAmount());
        assertEquals(PayOrderDTO.Status.PAID, order.getStatus());
        // time_end 20240102030405 is parsed into this date and time.
        assertEquals(LocalDateTime.of(2024, 1, 2, 3, 4, 5), order.getPaidTime());
    }

    @Test
    void badOrMissingWxSignIsRefused() throws Exception {
        String queue = listen("pay.order.status.change");
        Map<String, String> notice = wxNotice();
        // A notice with no sign field at all is refused.
        assertTrue(postWx("app", notice).contains("FAIL"));
        notice.put("sign", SignUtils.createSign(notice, "MD5", MCH_KEY, null));
        // total_fee is changed after signing, so the sign no longer matches and the notice is
        // refused.
        notice.put("total_fee", "1");
        assertTrue(postWx("app", notice).contains("FAIL"));
        // Neither refused notice may publish anything; the receive waits up to one second.
        assertNull(rabbit().receive(queue, 1000));
    }

    @Test
    void signedAlipayNotifyIsAcceptedAndBadSignRefused() throws Exception {
        String queue = listen("pay.order.status.change");
        // The keys are sorted, and app_id has to match the application's Alipay settings for the
        // wap trade type, or the controller answers failure.
        Map<String, String> notice = new TreeMap<>(Map.of("app_id", "2021000000000001", "out_trade_no",
                UUID.randomUUID().toString(), "trade_no", "2024010222001", "total_amount", "12.34", "trade_status",
                "TRADE_SUCCESS", "gmt_payment", "2024-01-02 03:04:05", "notify_type", "trade_status_sync",
                "charset", "UTF-8", "sign_type", "RSA2"));
        String privateKey = Base64.getEncoder().encodeToString(ALIPAY_KEYS.getPrivate().getEncoded());
        // Signs the content built by getSignCheckContentV1, which leaves out sign and sign_type,
        // the same content rsaCheckV1 rebuilds on the server; sign is put in afterwards.
        notice.put("sign", AlipaySignature.rsaSign(AlipaySignature.getSignCheckContentV1(notice), privateKey, "UTF-8", "RSA2"));

        assertEquals("success", postAlipay(notice));
        PayOrderDTO order = receive(queue, PayOrderDTO.class);
        assertEquals(notice.get("out_trade_no"), order.getOrderNo());
        assertEquals("2024010222001", order.getTransactionNo());
        // 12.34 yuan arrives as 1234 fen.
        assertEquals(1234L, order.getAmount());

        // Changing the amount after signing breaks the signature; the first message was already
        // taken by receive, so the queue must now stay empty.
        notice.put("total_amount", "0.01");
        assertEquals("failure", postAlipay(notice));
        assertNull(rabbit().receive(queue, 1000));
    }

    @Test
    void multiPayOrderStatusChangeIsPublished() throws Exception {
        String queue = listen("multi.pay.order.status.change");
        PayOrderDTO order = new PayOrderDTO();
        order.setOrderNo(UUID.randomUUID().toString());
        MultiPayOrderStatusChangeMessage message = new MultiPayOrderStatusChangeMessage();
        message.setMultiOrderNo(UUID.randomUUID().toString());
        message.setOrders(List.of(order));

        // Publishes directly through the handler, with no endpoint involved.
        assertTrue(multiPayOrderStatusChangeSendHandler.send(message));
        // The messages compare equal after the JSON round trip through the @Data equals of both
        // classes.
        assertEquals(message, receive(queue, MultiPayOrderStatusChangeMessage.class));
    }

    private static Map<String, String> wxNotice() {
        // A fresh nonce and order number on each call, so each notice can be recognised by its
        // out_trade_no; TreeMap keeps the keys sorted.
        return new TreeMap<>(Map.of("appid", "wx0000000000000001", "mch_id", "1900000001", "nonce_str",
                UUID.randomUUID().toString().replace("-", ""), "return_code", "SUCCESS", "result_code", "SUCCESS",
                "out_trade_no", UUID.randomUUID().toString().replace("-", ""), "transaction_id",
                "4200000001202401020001", "total_fee", "1234", "time_end", "20240102030405", "trade_type", "APP"));
    }

    private String postWx(String channel, Map<String, String> notice) {
        StringBuilder xml = new StringBuilder("<xml>");
        // The values here are letters and digits only, so they go in without XML escaping.
        notice.forEach((k, v) -> xml.append('<').append(k).append('>').append(v).append("</").append(k).append('>'));
        return rest.postForObject("/commons/notify/wx/" + channel, xml.append("</xml>").toString(), String.class);
    }

    private String postAlipay(Map<String, String> notice) {
        LinkedMultiValueMap<String, String> form = new LinkedMultiValueMap<>();
        notice.forEach(form::add);
        HttpHeaders headers = new HttpHeaders();
        // Form encoding lets the controller's @RequestParam map receive every field.
        headers.setContentType(MediaType.APPLICATION_FORM_URLENCODED);
        return rest.postForObject("/commons/notify/alipay/wap", new HttpEntity<>(form, headers), String.class);
    }

    /** Binds a fresh queue to the destination's exchange, as declared by the binder. */
    private String listen(String destination) {
        RabbitAdmin admin = new RabbitAdmin(connectionFactory);
        // A topic exchange named after the destination; redeclaring it with the same type succeeds
        // whether or not the service declared it first.
        TopicExchange exchange = new TopicExchange(destination);
        // exclusive, not auto-deleted: it outlives a timed receive and goes with the connection
        Queue queue = new Queue(new AnonymousQueue().getName(), false, true, false);
        admin.declareExchange(exchange);
        admin.declareQueue(queue);
        // # matches every routing key, so nothing published to the exchange is missed.
        admin.declareBinding(BindingBuilder.bind(queue).to(exchange).with("#"));
        return queue.getName();
    }

    private <T> T receive(String queue, Class<T> type) throws Exception {
        // Waits up to 5 s and gives null when nothing arrived.
        Message message = rabbit().receive(queue, 5000);
        return message == null ? null : objectMapper.readValue(message.getBody(), type);
    }

    private RabbitTemplate rabbit() {
        return new RabbitTemplate(connectionFactory);
    }

    /**
     * A 2048-bit RSA pair; checked exceptions are wrapped so that a static field initialiser can
     * call this.
     */
    private static KeyPair keyPair() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            return generator.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
