/*
 * A SendHandler for String payloads, built with the name "dictionaryDelete" and the injected
 * StreamBridge.
 */
package net.miderix.cloud.resource.stream.provider.handlers;

import net.miderix.cloud.stream.SendHandler;

import org.springframework.cloud.stream.function.StreamBridge;

public class DictionaryDeleteSendHandler extends SendHandler<String> {

	public DictionaryDeleteSendHandler(StreamBridge streamBridge) {
		super("dictionaryDelete", streamBridge);
	}

}
