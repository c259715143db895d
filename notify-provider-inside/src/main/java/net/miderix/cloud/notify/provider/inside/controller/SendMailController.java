/*
 * Exposes one POST endpoint at /inside/sendMail that binds the request body to a SendRequest and
 * passes it unchanged to the mail service. The service reaches the controller through setter
 * injection, so Spring must wire it before any request arrives.
 */
package net.miderix.cloud.notify.provider.inside.controller;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.tags.Tag;

import net.miderix.cloud.notify.core.request.SendRequest;
import net.miderix.cloud.notify.service.service.SendMailService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 后台邮件发送 Controller.
 *
 */
@Tag(name = "邮件发送")
@RestController("/inside/sendMail")
@RequestMapping("/inside/sendMail")
public class SendMailController {

	/**
	 * Left null until Spring calls setService; send would fail if invoked before wiring.
	 */
	private SendMailService service;

	/**
	 * 发送
	 *
	 * @param messages
	 *            邮件发送数据
	 */
	@Operation(description = "发送")
	@PostMapping
	public void send(@Parameter(name = "发送数据", required = true) @RequestBody SendRequest messages) {
		// Whole request goes to the service in one call; exceptions propagate to Spring, and
		// success returns an empty response.
		service.sendMails(messages);
	}

	/**
	 * Setter injection lets Spring supply the bean after construction.
	 */
	@Autowired
	public void setService(SendMailService service) {
		this.service = service;
	}
}
