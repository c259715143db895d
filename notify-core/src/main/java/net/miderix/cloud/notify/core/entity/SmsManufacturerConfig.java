/*
 * Fields that belong to the other platform kind stay unused; SendMailServiceImpl keeps the default
 * port when port is null and turns SMTP auth off when username is null.
 */
package net.miderix.cloud.notify.core.entity;

import lombok.Data;

/**
 * 消息供应者配置 (JSON 存储): 短信平台用 url/accessKey/accessSecret/signName, 邮件平台用 host/port/username/password/from
 */
@Data
public class SmsManufacturerConfig {

    private String url;

    private String accessKey;

    private String accessSecret;

    private String signName;

    private String host;

    private Integer port;

    private String username;

    private String password;

    private String from;
}
