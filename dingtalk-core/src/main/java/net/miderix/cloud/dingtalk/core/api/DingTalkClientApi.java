package net.miderix.cloud.dingtalk.core.api;

/**
 * 钉钉客户端api (dingtalk 服务 /inside/dingTalkClient); 暂无方法被调用.
 */
public interface DingTalkClientApi {
}
