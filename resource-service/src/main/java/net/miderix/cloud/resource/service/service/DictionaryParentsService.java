/*
 * Defines access to dictionary parent-child relations: findList queries with search parameters,
 * save and delete change them, and the two default lookups build a search from one code and map
 * each found relation to the code on its other side.
 */
package net.miderix.cloud.resource.service.service;

import java.util.Collection;

import net.miderix.cloud.resource.service.entity.DictionaryParents;
import net.miderix.cloud.resource.service.searchparams.DictionaryParentsSearchParams;
import net.miderix.commons.collection.CollectionUtil;

/**
 * 字典关系服务.
 *
 */
public interface DictionaryParentsService {

    /**
     * 查询列表.
     *
     * @param searchParams
     *            搜索参数
     * @return 字典关系列表
     */
    Collection<DictionaryParents> findList(DictionaryParentsSearchParams searchParams);

    /**
     * 根据字段编码查询相关的上级字典编码列表.
     *
     * @param dictionaryCode
     *            字典编码
     * @return 相关的上级字典编码列表
     */
    default Collection<String> findParentDictionaryCodesByDictionaryCode(String dictionaryCode) {
        DictionaryParentsSearchParams searchParams = new DictionaryParentsSearchParams();
        // Only the child code filter is set; the parent filters and both collection filters stay
        // null.
        searchParams.setDictionaryCode(dictionaryCode);
        // Maps the relations found for this child to their parent codes, so a child with several
        // parents yields several codes.
        return CollectionUtil.toList(findList(searchParams), DictionaryParents::getParentDictionaryCode);
    }

    /**
     * 根据上级字典编码查询相关的字典编码列表.
     *
     * @param parentDictionaryCode
     *            上级字典编码
     * @return 相关的字典编码列表
     */
    default Collection<String> findDictionaryCodesByParentDictionaryCode(String parentDictionaryCode) {
        DictionaryParentsSearchParams searchParams = new DictionaryParentsSearchParams();
        // The reverse lookup: only the parent code filter is set.
        searchParams.setParentDictionaryCode(parentDictionaryCode);
        // Maps the relations found for this parent to their child codes.
        return CollectionUtil.toList(findList(searchParams), DictionaryParents::getDictionaryCode);
    }

    /**
     * 保存字典关系.
     *
     * @param dictionaryParents
     *            字典关系
     */
    void save(Collection<DictionaryParents> dictionaryParents);

    /**
     * 删除字典关系.
     *
     * @param searchParams
     *            删除条件
     */
    void delete(DictionaryParentsSearchParams searchParams);

}
