/*
 * Exposes a Spring bean that takes each incoming WxAppChangeMessage and republishes it as a
 * WxAppChangeEvent through the application event publisher, so listeners in the same process can
 * react to it; the functional model of Spring Cloud Stream binds a Consumer bean by its name,
 * onWxAppChange.
 */
package net.miderix.cloud.wx.stream.customer.autoconfigure;

import java.util.function.Consumer;

import net.miderix.cloud.wx.stream.WxAppChangeMessage;
import net.miderix.cloud.wx.stream.customer.events.WxAppChangeEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.ApplicationEventPublisher;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * wx消息监听处理器.
 *
 */
@Configuration
public class WxStreamCustomerAutoConfigure {

	private static final Logger log = LoggerFactory.getLogger(WxStreamCustomerAutoConfigure.class);

	/**
	 * WxApp 变动事件推送.
	 *
	 * @param publisher
	 *            publisher
	 * @return Consumer
	 */
	@Bean
	public Consumer<WxAppChangeMessage> onWxAppChange(ApplicationEventPublisher publisher) {
		return message -> {
			log.debug("onWxAppChange: {}", message);
			// The event source is this configuration object, not the sender of the message;
			// listeners read the payload through getMessage().
			publisher.publishEvent(new WxAppChangeEvent(this, message));
		};
	}

}
