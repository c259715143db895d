package net.miderix.cloud.dingtalk.core.api;

/**
 * 钉钉应用信息api (dingtalk 服务 /inside/dingTalkApp); 暂无方法被调用.
 */
public interface DingTalkAppApi {
}
