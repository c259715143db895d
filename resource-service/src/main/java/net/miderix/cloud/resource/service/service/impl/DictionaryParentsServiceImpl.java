/*
 * Stores the dictionary-to-ancestor link rows that DictionaryServiceImpl saves after an insert and
 * clears on delete. findList is a plain selectList over the search params, and save passes the
 * given links as a list to replaceBatchInsert.
 */
package net.miderix.cloud.resource.service.service.impl;

import java.util.ArrayList;
import java.util.Collection;

import net.miderix.cloud.resource.service.entity.DictionaryParents;
import net.miderix.cloud.resource.service.mapper.DictionaryParentsMapper;
import net.miderix.cloud.resource.service.searchparams.DictionaryParentsSearchParams;
import net.miderix.cloud.resource.service.service.DictionaryParentsService;
import net.miderix.cloud.server.service.impl.BaseBatchServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 字典关系服务实现: one row per (dictionary code, ancestor code).
 */
@Service
public class DictionaryParentsServiceImpl
		extends BaseBatchServiceImpl<DictionaryParentsMapper, DictionaryParents, String, DictionaryParentsSearchParams>
		implements DictionaryParentsService {

	@Override
	public Collection<DictionaryParents> findList(DictionaryParentsSearchParams searchParams) {
		return selectList(searchParams);
	}

	@Override
	public void save(Collection<DictionaryParents> dictionaryParents) {
		// Copying gives replaceBatchInsert a List, whatever kind of Collection the caller passes.
		replaceBatchInsert(new ArrayList<>(dictionaryParents));
	}
}
