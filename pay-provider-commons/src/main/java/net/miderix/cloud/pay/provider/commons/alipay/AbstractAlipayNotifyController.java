/*
 * Receives Alipay's form-posted payment notice for the trade type a subclass names. It looks up
 * that type's Alipay settings and accepts the notice only if its app_id matches and its RSA
 * signature verifies against the configured Alipay public key. An accepted notice becomes a
 * PayOrderDTO handed to PayOrderStatusChangeSendHandler. The reply is success only when that send
 * reports true, and failure for a refused check, a failed send or any exception.
 */
package net.miderix.cloud.pay.provider.commons.alipay;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Map;

import com.alipay.api.AlipayConfig;
import com.alipay.api.internal.util.AlipaySignature;

import io.swagger.v3.oas.annotations.Operation;
import lombok.extern.slf4j.Slf4j;

import net.miderix.cloud.pay.core.domain.PayOrderDTO;
import net.miderix.cloud.pay.provider.commons.properties.PayNotifyProperties;
import net.miderix.cloud.pay.stream.provider.handlers.PayOrderStatusChangeSendHandler;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Alipay async notify endpoint of one trade type: checks the app and the signature with that type's settings,
 * publishes the order status and answers {@code success} or {@code failure}.
 */
@Slf4j
public abstract class AbstractAlipayNotifyController {

    /**
     * Parses gmt_payment, for example 2024-01-02 03:04:05.
     */
    private static final DateTimeFormatter GMT_PAYMENT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    @Autowired
    private PayNotifyProperties payNotifyProperties;

    @Autowired
    private PayOrderStatusChangeSendHandler payOrderStatusChangeSendHandler;

    /**
     * Chooses which entry of the alipay settings map this endpoint verifies with.
     */
    protected abstract AlipayTradeType getAlipayTradeType();

    @Operation(summary = "支付结果通知")
    @PostMapping(produces = MediaType.TEXT_PLAIN_VALUE)
    public String payNotify(@RequestParam Map<String, String> params) {
        // Null when no settings exist for the type; the check below then answers failure.
        AlipayConfig config = payNotifyProperties.getAlipay().get(getAlipayTradeType());
        try {
            // rsaCheckV1 removes sign and sign_type from the map it gets
            if (config == null || !config.getAppId().equals(params.get("app_id")) || !AlipaySignature.rsaCheckV1(
                    new HashMap<>(params), config.getAlipayPublicKey(), config.getCharset(), config.getSignType())) {
                log.warn("支付宝通知({})验签失败: {}", getAlipayTradeType(), params.get("out_trade_no"));
                // failure tells Alipay that the notice was not accepted.
                return "failure";
            }
            String gmtPayment = params.get("gmt_payment");
            PayOrderDTO order = new PayOrderDTO();
            order.setOrderNo(params.get("out_trade_no"));
            order.setTransactionNo(params.get("trade_no"));
            // Converts yuan to fen, so 12.34 becomes 1234; a third decimal, as in 12.345, makes
            // longValueExact throw, which ends in failure.
            order.setAmount(new BigDecimal(params.get("total_amount")).movePointRight(2).longValueExact());
            order.setStatus(status(params.get("trade_status")));
            // A notice without gmt_payment gets no paid time.
            order.setPaidTime(gmtPayment == null ? null : LocalDateTime.parse(gmtPayment, GMT_PAYMENT));
            return payOrderStatusChangeSendHandler.send(order) ? "success" : "failure";
        } catch (Exception e) {
            // This also covers a missing or malformed amount, time or status, as well as errors
            // from the send.
            log.warn("支付宝通知({})处理失败: {}", getAlipayTradeType(), e.getMessage());
            return "failure";
        }
    }

    /**
     * TRADE_SUCCESS and TRADE_FINISHED count as paid, TRADE_CLOSED as closed, and any other status
     * as waiting; a null status throws, which payNotify turns into failure.
     */
    private static PayOrderDTO.Status status(String tradeStatus) {
        return switch (tradeStatus) {
            case "TRADE_SUCCESS", "TRADE_FINISHED" -> PayOrderDTO.Status.PAID;
            case "TRADE_CLOSED" -> PayOrderDTO.Status.CLOSED;
            default -> PayOrderDTO.Status.WAITING;
        };
    }
}
