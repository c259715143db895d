/*
 * Sends an SMS template through the first http platform among the template's enabled send configs
 * and records the send. A config is skipped unless its manufacturer exists, is enabled and has
 * type http; send then posts one form for all receivers and checks the reply. A failed attempt is
 * logged and the next config is tried, while the first success inserts one SmsLog per receiver and
 * returns. If no config succeeds, SendFailedException is thrown.
 */
package net.miderix.cloud.notify.service.service.impl;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import net.miderix.cloud.notify.core.entity.SmsManufacturerConfig;
import net.miderix.cloud.notify.core.enums.TemplateType;
import net.miderix.cloud.notify.core.exceptions.SendFailedException;
import net.miderix.cloud.notify.core.request.SendRequest;
import net.miderix.cloud.notify.core.searchparams.SmsSendConfigSearchParams;
import net.miderix.cloud.notify.service.entity.SmsLog;
import net.miderix.cloud.notify.service.entity.SmsManufacturer;
import net.miderix.cloud.notify.service.entity.SmsSendConfig;
import net.miderix.cloud.notify.service.entity.Template;
import net.miderix.cloud.notify.service.mapper.SmsLogMapper;
import net.miderix.cloud.notify.service.mapper.SmsManufacturerMapper;
import net.miderix.cloud.notify.service.service.SendSmsService;
import net.miderix.cloud.notify.service.service.SmsSendConfigService;
import net.miderix.cloud.notify.service.service.TemplateService;
import net.miderix.cloud.notify.service.utils.ContentUtils;
import net.miderix.commons.exception.ApplicationException;

import org.apache.commons.lang3.StringUtils;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.stereotype.Service;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestTemplate;

/**
 * 短信发送: 依次尝试模板启用的发送配置; 服务商类型 {@value #HTTP} 以表单 POST 到其 url (Basic 认证),
 * 参数按发送配置的 params 顺序, 应答 code 为 OK 即成功.
 */
@Slf4j
@Service
public class SendSmsServiceImpl implements SendSmsService {

    /** 经 HTTP 接口发送的短信平台类型 */
    public static final String HTTP = "http";

    private final TemplateService templateService;

    private final SmsSendConfigService sendConfigService;

    private final SmsManufacturerMapper manufacturerMapper;

    private final SmsLogMapper smsLogMapper;

    /**
     * Injected; the platform reply is read into a Map with it.
     */
    private final RestTemplate restTemplate;

    public SendSmsServiceImpl(TemplateService templateService, SmsSendConfigService sendConfigService,
            SmsManufacturerMapper manufacturerMapper, SmsLogMapper smsLogMapper, RestTemplate restTemplate) {
        this.templateService = templateService;
        this.sendConfigService = sendConfigService;
        this.manufacturerMapper = manufacturerMapper;
        this.smsLogMapper = smsLogMapper;
        this.restTemplate = restTemplate;
    }

    @Override
    public void sendMsgList(SendRequest request) {
        // Rejects missing, disabled or non-SMS templates with TemplateInvalidException before any
        // config is read.
        Template template = templateService.selectEnabled(request.getTemplateKey(), TemplateType.SMS);
        SmsSendConfigSearchParams searchParams = new SmsSendConfigSearchParams();
        searchParams.setTemplateKey(template.getTemplateKey());
        // Only enabled configs of this template; manufacturerId stays null in the search.
        searchParams.setEnabled(true);
        for (SmsSendConfig config : sendConfigService.selectList(searchParams)) {
            SmsManufacturer manufacturer = manufacturerMapper.selectById(config.getManufacturerId());
            // Missing, disabled (a null enabled counts as disabled) or non-http manufacturers are
            // skipped without an attempt or a log line.
            if (manufacturer == null || !Boolean.TRUE.equals(manufacturer.getEnabled())
                    || !HTTP.equals(manufacturer.getManufacturerType())) {
                continue;
            }
            try {
                send(manufacturer.getConfig(), config, request);
            } catch (RuntimeException e) {
                log.warn("短信平台 {} 发送失败, 尝试下一个发送配置", manufacturer.getManufacturerId(), e);
                continue;
            }
            // Formatted only after delivery succeeded and only for the log rows; the platform
            // receives the raw param values from send.
            String content = ContentUtils.formatContent(template, request.getParams());
            // One row per receiver for the single platform call; e.g. two receivers give two rows
            // with the same content, manufacturer and manufacturerTemplateId, each with its own
            // now().
            for (String receive : request.getReceivers()) {
                SmsLog smsLog = new SmsLog();
                smsLog.setTemplateKey(template.getTemplateKey());
                smsLog.setReceive(receive);
                smsLog.setContent(content);
                smsLog.setSendTime(LocalDateTime.now());
                smsLog.setManufacturerId(manufacturer.getManufacturerId());
                smsLog.setManufacturerName(manufacturer.getManufacturerName());
                smsLog.setManufacturerTemplateId(config.getManufacturerTemplateId());
                smsLogMapper.insert(smsLog);
            }
            return;
        }
        throw new SendFailedException();
    }

    /**
     * Posts one urlencoded form for all receivers, with Basic auth from accessKey and
     * accessSecret, and throws unless the reply's code is the string OK.
     */
    private void send(SmsManufacturerConfig account, SmsSendConfig config, SendRequest request) {
        Map<String, String> params = request.getParams();
        // Values follow the config's params order and are trimmed, and missing ones become empty;
        // e.g. params [user, event] with request {user=" Ann "} gives [Ann, ""]. A null config
        // list sends no values.
        List<String> values = config.getParams() == null ? List.of()
                : config.getParams().stream().map(k -> StringUtils.trimToEmpty(params.get(k)))
                        .collect(Collectors.toList());
        MultiValueMap<String, String> form = new LinkedMultiValueMap<>();
        form.add("signName", account.getSignName());
        form.add("templateId", config.getManufacturerTemplateId());
        // All receivers go in one field; e.g. [p1, p2] becomes "p1,p2".
        form.add("phoneNumbers", String.join(",", request.getReceivers()));
        // put stores the whole list under one key, so the form carries one param entry per value,
        // in order.
        form.put("param", values);
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_FORM_URLENCODED);
        headers.setBasicAuth(account.getAccessKey(), account.getAccessSecret());
        Map<?, ?> answer = restTemplate.postForObject(account.getUrl(), new HttpEntity<>(form, headers), Map.class);
        // A null reply, or any code other than the String OK, is a failure; e.g. {code=ERR} or a
        // numeric code fails.
        if (answer == null || !"OK".equals(answer.get("code"))) {
            // The platform reply is included in the message, and the caller's warning log then
            // shows it.
            throw new ApplicationException("短信平台应答: " + answer);
        }
    }
}
