/*
 * Spring application event that carries one WxAppChangeMessage; one is published for each inbound
 * change message, and listeners read it through the Lombok-generated getMessage().
 */
package net.miderix.cloud.wx.stream.customer.events;

import lombok.Getter;

import net.miderix.cloud.wx.stream.WxAppChangeMessage;

import org.springframework.context.ApplicationEvent;

/**
 * wx app 变动事件.
 *
 */
@Getter
public class WxAppChangeEvent extends ApplicationEvent {

	private final WxAppChangeMessage message;

	public WxAppChangeEvent(Object source, WxAppChangeMessage message) {
		super(source);
		this.message = message;
	}
}
