/*
 * A SendHandler for DictionaryDTO payloads, built with the name "dictionaryUpdate" and the
 * injected StreamBridge, unlike the String-typed delete handlers.
 */
package net.miderix.cloud.resource.stream.provider.handlers;

import net.miderix.cloud.resource.core.domain.DictionaryDTO;
import net.miderix.cloud.stream.SendHandler;

import org.springframework.cloud.stream.function.StreamBridge;

public class DictionaryUpdateSendHandler extends SendHandler<DictionaryDTO> {

	public DictionaryUpdateSendHandler(StreamBridge streamBridge) {
		super("dictionaryUpdate", streamBridge);
	}

}
