/*
 * Typed sender for MultiPayOrderStatusChangeMessage payloads that inherits all behaviour from
 * SendHandler. It only supplies the fixed name "multiPayOrderStatusChange" and the injected
 * StreamBridge.
 */
package net.miderix.cloud.pay.stream.provider.handlers;

import net.miderix.cloud.pay.stream.MultiPayOrderStatusChangeMessage;
import net.miderix.cloud.stream.SendHandler;

import org.springframework.cloud.stream.function.StreamBridge;

public class MultiPayOrderStatusChangeSendHandler extends SendHandler<MultiPayOrderStatusChangeMessage> {

    public MultiPayOrderStatusChangeSendHandler(StreamBridge streamBridge) {
        super("multiPayOrderStatusChange", streamBridge);
    }
}
