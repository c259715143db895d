package net.miderix.cloud.user.api;

/**
 * 操作日志内部接口
 *
 */
public interface OperationLogApi {

    /**
     * 添加操作日志
     *
     * @param operationContent
     *            操作内容
     * @param userId
     *            操作用户id,可为空
     * @param operationParams
     *            参数列表
     */
    void add(String operationContent, Long userId, Object... operationParams);
}
