/*
 * Same pattern as the dictionary delete handler: String payloads, name "menuDelete", injected
 * StreamBridge.
 */
package net.miderix.cloud.resource.stream.provider.handlers;

import net.miderix.cloud.stream.SendHandler;

import org.springframework.cloud.stream.function.StreamBridge;

public class MenuDeleteSendHandler extends SendHandler<String> {

	public MenuDeleteSendHandler(StreamBridge streamBridge) {
		super("menuDelete", streamBridge);
	}

}
