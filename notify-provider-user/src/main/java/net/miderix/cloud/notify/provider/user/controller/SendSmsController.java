/*
 * Accepts an HTTP POST at /user/sendSms, binds the JSON body to a SendRequest and passes it
 * unchanged to SendSmsService.sendMsgList, returning no body. It uses the same request type and
 * NOTIFY_SEND permission as the mail endpoint, so one caller key covers both channels.
 */
package net.miderix.cloud.notify.provider.user.controller;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.security.SecurityRequirement;
import io.swagger.v3.oas.annotations.tags.Tag;

import net.miderix.cloud.log.annotation.Log;
import net.miderix.cloud.notify.core.request.SendRequest;
import net.miderix.cloud.notify.service.service.SendSmsService;
import net.miderix.cloud.user.auth.annotation.HasPermission;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 短信发送处理器.
 * </p>
 */
@Tag(name = "短信发送")
@RestController("/user/sendSms")
@RequestMapping("/user/sendSms")
public class SendSmsController {

    private SendSmsService service;

    /**
     * <p>
     * send.
     * </p>
     *
     * @param request
     *            a {@link net.miderix.cloud.notify.core.request.SendRequest} object
     */
    @Log("发送短信")
    @HasPermission("hasKey(NOTIFY_SEND)")
    @Operation(description = "发送", security = {
            @SecurityRequirement(name = "Authorization")
    })
    @PostMapping
    public void send(@Parameter(name = "发送数据", required = true) @RequestBody SendRequest request) {
        // Any exception thrown by sendMsgList propagates out of this void handler instead of
        // producing the normal empty response.
        service.sendMsgList(request);
    }

    /**
     * This is setter injection, so the service field is null until Spring calls this method after
     * constructing the controller.
     */
    @Autowired
    public void setService(SendSmsService service) {
        this.service = service;
    }

}
