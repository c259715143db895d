/*
 * Exposes one POST endpoint at /inside/sendSms that binds the request body to a SendRequest and
 * forwards it unchanged to the SMS service's sendMsgList. The service reaches the controller
 * through setter injection, so Spring must wire it before any request arrives.
 */
package net.miderix.cloud.notify.provider.inside.controller;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.tags.Tag;

import net.miderix.cloud.notify.core.request.SendRequest;
import net.miderix.cloud.notify.service.service.SendSmsService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 后台短信发送 Controller.
 *
 */
@Tag(name = "短信发送")
@RestController("/inside/sendSms")
@RequestMapping("/inside/sendSms")
public class SendSmsController {

	/**
	 * Left null until Spring calls setService; send would fail if invoked before wiring.
	 */
	private SendSmsService service;

	/**
	 * 发送
	 *
	 * @param messages
	 *            短信发送数据
	 */
	@Operation(description = "发送")
	@PostMapping
	public void send(@Parameter(name = "发送数据", required = true) @RequestBody SendRequest messages) {
		// Whole request goes to the service in one call; exceptions propagate to Spring, and
		// success returns an empty response.
		service.sendMsgList(messages);
	}

	/**
	 * Setter injection lets Spring supply the bean after construction.
	 */
	@Autowired
	public void setService(SendSmsService service) {
		this.service = service;
	}
}
