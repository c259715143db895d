/*
 * Works on the mapper directly: searches build their wrapper with getQueryWrapperWithSelectMethod
 * from QueryWrapperGetter, and update, delete and single lookup all filter through byKey.
 */
package net.miderix.cloud.notify.service.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;

import java.util.List;
import java.util.Optional;

import net.miderix.cloud.core.result.Pageable;
import net.miderix.cloud.notify.core.searchparams.SmsSendConfigSearchParams;
import net.miderix.cloud.notify.service.entity.SmsSendConfig;
import net.miderix.cloud.notify.service.mapper.SmsSendConfigMapper;
import net.miderix.cloud.notify.service.service.SmsSendConfigService;
import net.miderix.cloud.server.service.QueryWrapperGetter;

import org.springframework.stereotype.Service;

/**
 * 短信发送配置服务实现: 按主键的读写都作用于 templateKey 与 manufacturerId 两列
 */
@Service
public class SmsSendConfigServiceImpl
        implements SmsSendConfigService, QueryWrapperGetter<SmsSendConfig, SmsSendConfigSearchParams> {

    private final SmsSendConfigMapper mapper;

    public SmsSendConfigServiceImpl(SmsSendConfigMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public Class<SmsSendConfig> getEntityClass() {
        return SmsSendConfig.class;
    }

    @Override
    public List<SmsSendConfig> selectList(SmsSendConfigSearchParams searchParams) {
        return mapper.selectList(getQueryWrapperWithSelectMethod(searchParams));
    }

    @Override
    public Pageable<SmsSendConfig> selectPage(SmsSendConfigSearchParams searchParams, int pageId, int pageSize) {
        // Page numbers below 1 are raised to 1, so pageId 0 or -3 reads page 1; pageSize is passed
        // through unchanged.
        Page<SmsSendConfig> page = mapper.selectPage(new Page<>(Math.max(pageId, 1), pageSize),
                getQueryWrapperWithSelectMethod(searchParams));
        // The result reports the page MyBatis-Plus actually used, the total row count, the page
        // count and that page's records.
        return new Pageable<>((int) page.getCurrent(), pageSize, page.getTotal(), page.getPages(), page.getRecords());
    }

    @Override
    public void insert(SmsSendConfig entity) {
        mapper.insert(entity);
    }

    @Override
    public void updateById(SmsSendConfig entity) {
        // Rows are matched by the entity's two key fields, so both must be set for the intended
        // row to change.
        mapper.update(entity, byKey(entity.getTemplateKey(), entity.getManufacturerId()));
    }

    @Override
    public void deleteById(String templateKey, String manufacturerId) {
        // Deletes whatever matches both parts; when nothing matches, nothing is deleted and no
        // error is raised.
        mapper.delete(byKey(templateKey, manufacturerId));
    }

    @Override
    public Optional<SmsSendConfig> selectByIdOptional(String templateKey, String manufacturerId) {
        // Returns an empty Optional when no row matches both parts.
        return Optional.ofNullable(mapper.selectOne(byKey(templateKey, manufacturerId)));
    }

    /**
     * Both conditions are ANDed, so a row matches only when both its template key and its
     * manufacturer id are equal.
     */
    private static LambdaQueryWrapper<SmsSendConfig> byKey(String templateKey, String manufacturerId) {
        return Wrappers.lambdaQuery(SmsSendConfig.class).eq(SmsSendConfig::getTemplateKey, templateKey)
                .eq(SmsSendConfig::getManufacturerId, manufacturerId);
    }
}
