package net.miderix.cloud.notify.service.service;

import net.miderix.cloud.notify.core.request.SendRequest;

/**
 * 邮件发送
 */
public interface SendMailService {

    /**
     * 以启用的邮件模板与发送配置 (按排序号, 第一个发送成功者为准) 给每个接收方发送邮件
     */
    void sendMails(SendRequest request);
}
