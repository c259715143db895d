/*
 * Every single-row operation needs both key parts: delete and lookup take them as arguments, and
 * updateById reads them from the entity.
 */
package net.miderix.cloud.notify.service.service;

import java.util.List;
import java.util.Optional;

import net.miderix.cloud.core.result.Pageable;
import net.miderix.cloud.notify.core.searchparams.SmsSendConfigSearchParams;
import net.miderix.cloud.notify.service.entity.SmsSendConfig;

/**
 * 短信发送配置服务, 主键为 (templateKey, manufacturerId)
 */
public interface SmsSendConfigService {

    List<SmsSendConfig> selectList(SmsSendConfigSearchParams searchParams);

    Pageable<SmsSendConfig> selectPage(SmsSendConfigSearchParams searchParams, int pageId, int pageSize);

    void insert(SmsSendConfig entity);

    void updateById(SmsSendConfig entity);

    void deleteById(String templateKey, String manufacturerId);

    /**
     * Empty when no row matches both key parts.
     */
    Optional<SmsSendConfig> selectByIdOptional(String templateKey, String manufacturerId);
}
