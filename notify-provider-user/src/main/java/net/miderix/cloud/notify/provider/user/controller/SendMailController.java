/*
 * Accepts an HTTP POST at /user/sendMail, binds the JSON body to a SendRequest and passes it
 * unchanged to SendMailService.sendMails, returning no body. The path comes from @RequestMapping,
 * since the @RestController value only names the bean. Access is gated by the NOTIFY_SEND
 * permission annotation, and the call is recorded through @Log.
 */
package net.miderix.cloud.notify.provider.user.controller;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.security.SecurityRequirement;
import io.swagger.v3.oas.annotations.tags.Tag;

import net.miderix.cloud.log.annotation.Log;
import net.miderix.cloud.notify.core.request.SendRequest;
import net.miderix.cloud.notify.service.service.SendMailService;
import net.miderix.cloud.user.auth.annotation.HasPermission;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 邮件发送处理器.
 * </p>
 */
@Tag(name = "邮件发送")
@RestController("/user/sendMail")
@RequestMapping("/user/sendMail")
public class SendMailController {

    /**
     * Spring sets this once through setService. If the controller is built outside the container,
     * it stays null and send throws NullPointerException.
     */
    private SendMailService service;

    /**
     * <p>
     * send.
     * </p>
     *
     * @param request
     *            a {@link net.miderix.cloud.notify.core.request.SendRequest} object
     */
    @Log("发送邮件")
    @HasPermission("hasKey(NOTIFY_SEND)")
    @Operation(description = "发送", security = {
            @SecurityRequirement(name = "Authorization")
    })
    @PostMapping
    public void send(@Parameter(name = "发送数据", required = true) @RequestBody SendRequest request) {
        service.sendMails(request);
    }

    @Autowired
    public void setService(SendMailService service) {
        this.service = service;
    }
}
