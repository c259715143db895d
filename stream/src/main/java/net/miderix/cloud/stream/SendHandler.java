/*
 * Sends payloads of type T through Spring Cloud Stream's StreamBridge to the output binding named
 * after this handler plus "-out-0", and returns StreamBridge's success flag.
 */
package net.miderix.cloud.stream;

import org.springframework.cloud.stream.function.StreamBridge;

/**
 * Sends payloads to the output binding {@code <name>-out-0}.
 */
public class SendHandler<T> {

    private final String name;

    private final StreamBridge streamBridge;

    public SendHandler(String name, StreamBridge streamBridge) {
        this.name = name;
        this.streamBridge = streamBridge;
    }

    public boolean send(T payload) {
        return streamBridge.send(name + "-out-0", payload);
    }
}
