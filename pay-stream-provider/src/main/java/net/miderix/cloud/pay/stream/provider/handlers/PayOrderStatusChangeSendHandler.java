/*
 * Typed sender for PayOrderDTO payloads that hands SendHandler the fixed name
 * "payOrderStatusChange" and the injected StreamBridge, adding no behaviour of its own.
 */
package net.miderix.cloud.pay.stream.provider.handlers;

import net.miderix.cloud.pay.core.domain.PayOrderDTO;
import net.miderix.cloud.stream.SendHandler;

import org.springframework.cloud.stream.function.StreamBridge;

public class PayOrderStatusChangeSendHandler extends SendHandler<PayOrderDTO> {

    public PayOrderStatusChangeSendHandler(StreamBridge streamBridge) {
        super("payOrderStatusChange", streamBridge);
    }
}
