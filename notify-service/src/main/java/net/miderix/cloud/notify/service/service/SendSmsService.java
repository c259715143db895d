package net.miderix.cloud.notify.service.service;

import net.miderix.cloud.notify.core.request.SendRequest;

/**
 * 短信发送
 */
public interface SendSmsService {

    /**
     * 以启用的短信模板与发送配置 (按排序号, 第一个发送成功者为准) 发送短信, 每个接收方记录一条短信日志
     */
    void sendMsgList(SendRequest request);
}
