/*
 * Defines the dictionary service keyed by String codes, combining CRUD from BaseService with
 * saving from BaseSaveService, limits for code and name length, and tree, which returns dictionary
 * trees optionally narrowed to one code and an enabled state.
 */
package net.miderix.cloud.resource.service.service;

import java.util.List;

import net.miderix.cloud.resource.core.searchparams.DictionarySearchParams;
import net.miderix.cloud.resource.service.entity.Dictionary;
import net.miderix.cloud.server.service.BaseSaveService;
import net.miderix.cloud.server.service.BaseService;

import org.springframework.lang.Nullable;

/**
 * 字典服务定义.
 *
 */
public interface DictionaryService
        extends BaseService<Dictionary, String, DictionarySearchParams>, BaseSaveService<Dictionary, DictionarySearchParams> {

    /**
     * 字典编码最大长度.
     */
    int DICTIONARY_CODE_MAX_LENGTH = 100;

    /**
     * 字典名称最大长度.
     */
    int DICTIONARY_NAME_MAX_LENGTH = 150;

    /**
     * 查询字典树.
     *
     * @param code
     *            指定字典编码，可为空
     * @param enabled
     *            是否启用
     * @return 字典树
     */
    List<Dictionary> tree(@Nullable String code, @Nullable Boolean enabled);

    /**
     * Gives the generic base services the Dictionary entity class.
     */
    @Override
    default Class<Dictionary> getEntityClass() {
        return Dictionary.class;
    }

}
