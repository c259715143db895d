/*
 * Receives WeChat Pay's XML payment notice for the service type a subclass names. The WxPayService
 * gets that type's merchant settings once, during injection, and payNotify has it parse the XML
 * and check its signature. A notice that passes becomes a PayOrderDTO sent through
 * PayOrderStatusChangeSendHandler. The reply is WeChat Pay's success XML only when the send
 * reports true, and its fail XML otherwise.
 */
package net.miderix.cloud.pay.provider.commons.controller.notify.wx;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import com.github.binarywang.wxpay.bean.notify.WxPayNotifyResponse;
import com.github.binarywang.wxpay.bean.notify.WxPayOrderNotifyResult;
import com.github.binarywang.wxpay.config.WxPayConfig;
import com.github.binarywang.wxpay.service.WxPayService;
import com.github.binarywang.wxpay.service.impl.WxPayServiceImpl;

import io.swagger.v3.oas.annotations.Operation;
import lombok.extern.slf4j.Slf4j;

import net.miderix.cloud.pay.core.domain.PayOrderDTO;
import net.miderix.cloud.pay.provider.basic.wx.WxPayServiceType;
import net.miderix.cloud.pay.provider.commons.properties.PayNotifyProperties;
import net.miderix.cloud.pay.stream.provider.handlers.PayOrderStatusChangeSendHandler;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * WeChat Pay notify endpoint of one service type: verifies the notice with that type's {@link WxPayService},
 * publishes the order status and answers WeChat Pay's XML.
 */
@Slf4j
public abstract class AbstractWxPayNotifyController {

    /**
     * Parses time_end, for example 20240102030405.
     */
    private static final DateTimeFormatter TIME_END = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");

    /**
     * One service per controller instance, so each service type keeps its own settings.
     */
    private final WxPayService wxPayService = new WxPayServiceImpl();

    @Autowired
    private PayOrderStatusChangeSendHandler payOrderStatusChangeSendHandler;

    protected abstract WxPayServiceType getWxPayServiceType();

    @Autowired
    void setPayNotifyProperties(PayNotifyProperties properties) {
        // This runs during injection and calls the subclass's getWxPayServiceType(); when the type
        // has no settings, setConfig is not called.
        WxPayConfig config = properties.getWx().get(getWxPayServiceType());
        if (config != null) {
            wxPayService.setConfig(config);
        }
    }

    @Operation(summary = "支付结果通知")
    @PostMapping(produces = MediaType.TEXT_XML_VALUE)
    public String payNotify(@RequestBody String xml) {
        try {
            // Throws for XML that fails parsing or the signature check, and the catch below
            // answers FAIL; an unsigned or altered notice ends there.
            WxPayOrderNotifyResult result = wxPayService.parseOrderNotifyResult(xml);
            PayOrderDTO order = new PayOrderDTO();
            order.setOrderNo(result.getOutTradeNo());
            order.setTransactionNo(result.getTransactionId());
            // total_fee is already in fen, so 1234 stays 1234; a missing fee stays null.
            order.setAmount(result.getTotalFee() == null ? null : result.getTotalFee().longValue());
            // Only result_code SUCCESS counts as paid; anything else is recorded as failed, never
            // as waiting or closed.
            order.setStatus("SUCCESS".equals(result.getResultCode()) ? PayOrderDTO.Status.PAID : PayOrderDTO.Status.FAILED);
            order.setPaidTime(result.getTimeEnd() == null ? null : LocalDateTime.parse(result.getTimeEnd(), TIME_END));
            return payOrderStatusChangeSendHandler.send(order) ? WxPayNotifyResponse.success("OK")
                    : WxPayNotifyResponse.fail("发送失败");
        } catch (Exception e) {
            log.warn("微信支付通知({})处理失败: {}", getWxPayServiceType(), e.getMessage());
            // The exception message goes back to WeChat Pay inside the fail XML.
            return WxPayNotifyResponse.fail(e.getMessage());
        }
    }
}
