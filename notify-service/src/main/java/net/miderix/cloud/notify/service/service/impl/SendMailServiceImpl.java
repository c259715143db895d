/*
 * Sends a mail template through the first working SMTP account among the template's enabled send
 * configs. The template is loaded and filled once, then configs are walked in ascending orderNum,
 * and any config whose manufacturer is missing, disabled or not smtp is skipped. Each attempt
 * builds a fresh sender and sends all receivers' messages in one call; the first attempt that does
 * not throw ends the method, otherwise SendFailedException follows.
 */
package net.miderix.cloud.notify.service.service.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;

import lombok.extern.slf4j.Slf4j;

import net.miderix.cloud.notify.core.entity.SmsManufacturerConfig;
import net.miderix.cloud.notify.core.enums.TemplateType;
import net.miderix.cloud.notify.core.exceptions.SendFailedException;
import net.miderix.cloud.notify.core.request.SendRequest;
import net.miderix.cloud.notify.service.entity.MailSendConfig;
import net.miderix.cloud.notify.service.entity.SmsManufacturer;
import net.miderix.cloud.notify.service.entity.Template;
import net.miderix.cloud.notify.service.mapper.MailSendConfigMapper;
import net.miderix.cloud.notify.service.mapper.SmsManufacturerMapper;
import net.miderix.cloud.notify.service.service.SendMailService;
import net.miderix.cloud.notify.service.service.TemplateService;
import net.miderix.cloud.notify.service.utils.ContentUtils;

import org.springframework.mail.SimpleMailMessage;
import org.springframework.mail.javamail.JavaMailSenderImpl;
import org.springframework.stereotype.Service;

/**
 * 邮件发送: 依次尝试模板启用的发送配置; 服务商类型 {@value #SMTP} 以其 host/port/username/password/from 经 SMTP
 * 给每个接收方发送一封邮件 (模板主题, 填充后的内容).
 */
@Slf4j
@Service
public class SendMailServiceImpl implements SendMailService {

    /** 经 SMTP 发送的邮件平台类型 */
    public static final String SMTP = "smtp";

    private final TemplateService templateService;

    private final MailSendConfigMapper sendConfigMapper;

    /**
     * Manufacturer rows also serve the SMS sender; the type column decides which sender uses a
     * row.
     */
    private final SmsManufacturerMapper manufacturerMapper;

    public SendMailServiceImpl(TemplateService templateService, MailSendConfigMapper sendConfigMapper,
            SmsManufacturerMapper manufacturerMapper) {
        this.templateService = templateService;
        this.sendConfigMapper = sendConfigMapper;
        this.manufacturerMapper = manufacturerMapper;
    }

    @Override
    public void sendMails(SendRequest request) {
        // Fails with TemplateInvalidException before any config is read when the template is
        // missing, disabled or not MAIL.
        Template template = templateService.selectEnabled(request.getTemplateKey(), TemplateType.MAIL);
        // Filled once, so every receiver and every attempt gets the same text.
        String content = ContentUtils.formatContent(template, request.getParams());
        // Only this template's enabled configs, lowest orderNum first; e.g. orderNum 1 is tried
        // before 2. With no rows the loop is skipped and SendFailedException is thrown.
        for (MailSendConfig config : sendConfigMapper.selectList(Wrappers.lambdaQuery(MailSendConfig.class)
                .eq(MailSendConfig::getTemplateKey, template.getTemplateKey()).eq(MailSendConfig::getEnabled, true)
                .orderByAsc(MailSendConfig::getOrderNum))) {
            SmsManufacturer manufacturer = manufacturerMapper.selectById(config.getManufacturerId());
            // A null enabled counts as disabled; skipped configs are not attempts and log nothing.
            if (manufacturer == null || !Boolean.TRUE.equals(manufacturer.getEnabled())
                    || !SMTP.equals(manufacturer.getManufacturerType())) {
                continue;
            }
            try {
                // One SimpleMailMessage per receiver, all handed to a single send call on a sender
                // built from this manufacturer's account.
                sender(manufacturer.getConfig()).send(request.getReceivers().stream().map(to -> {
                    SimpleMailMessage message = new SimpleMailMessage();
                    message.setFrom(manufacturer.getConfig().getFrom());
                    message.setTo(to);
                    message.setSubject(template.getSubject());
                    message.setText(content);
                    return message;
                }).toArray(SimpleMailMessage[]::new));
                return;
            } catch (RuntimeException e) {
                log.warn("邮件平台 {} 发送失败, 尝试下一个发送配置", manufacturer.getManufacturerId(), e);
            }
        }
        throw new SendFailedException();
    }

    /**
     * A null port leaves JavaMailSenderImpl's default, and mail.smtp.auth is "true" only when a
     * username is set; e.g. a null username gives "false".
     */
    private static JavaMailSenderImpl sender(SmsManufacturerConfig account) {
        JavaMailSenderImpl sender = new JavaMailSenderImpl();
        sender.setHost(account.getHost());
        if (account.getPort() != null) {
            sender.setPort(account.getPort());
        }
        sender.setUsername(account.getUsername());
        sender.setPassword(account.getPassword());
        // Non-ASCII subjects and bodies are encoded as UTF-8.
        sender.setDefaultEncoding("UTF-8");
        sender.getJavaMailProperties().put("mail.smtp.auth", String.valueOf(account.getUsername() != null));
        return sender;
    }
}
