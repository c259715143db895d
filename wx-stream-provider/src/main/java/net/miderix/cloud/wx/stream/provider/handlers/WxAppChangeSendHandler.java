/*
 * Sends WxAppChangeMessage payloads through the generic SendHandler under the name wxAppChange.
 */
package net.miderix.cloud.wx.stream.provider.handlers;

import net.miderix.cloud.stream.SendHandler;
import net.miderix.cloud.wx.stream.WxAppChangeMessage;

import org.springframework.cloud.stream.function.StreamBridge;

/**
 * 微信应用变更发送消息处理
 */
public class WxAppChangeSendHandler extends SendHandler<WxAppChangeMessage> {

    /**
     * 构造方法
     *
     * @param streamBridge 消息桥
     */
    public WxAppChangeSendHandler(StreamBridge streamBridge) {
        // The name is fixed here, so every instance that the auto-configuration builds uses
        // wxAppChange.
        super("wxAppChange", streamBridge);
    }
}
