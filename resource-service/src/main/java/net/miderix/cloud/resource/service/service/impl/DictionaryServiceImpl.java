/*
 * Dictionary CRUD hooks that keep an ancestor table and publish changes. On insert, a blank parent
 * becomes the default top code and an order number is set. After the insert, one link row per
 * ancestor is saved, taken from the parent's own stored links plus the parent itself. tree filters
 * dictionaries by a root code and lets TreeUtils assemble them. updateAfter publishes the stored
 * row, and deleteAfter removes the deleted code's links before publishing its code.
 */
package net.miderix.cloud.resource.service.service.impl;

import java.util.ArrayList;
import java.util.List;

import net.miderix.cloud.commons.util.OrderlyEntityUtils;
import net.miderix.cloud.commons.util.TreeUtils;
import net.miderix.cloud.resource.core.ResourceConstants;
import net.miderix.cloud.resource.core.searchparams.DictionarySearchParams;
import net.miderix.cloud.resource.service.entity.Dictionary;
import net.miderix.cloud.resource.service.entity.DictionaryParents;
import net.miderix.cloud.resource.service.mapper.DictionaryMapper;
import net.miderix.cloud.resource.service.searchparams.DictionaryParentsSearchParams;
import net.miderix.cloud.resource.service.service.DictionaryParentsService;
import net.miderix.cloud.resource.service.service.DictionaryService;
import net.miderix.cloud.resource.stream.provider.handlers.DictionaryDeleteSendHandler;
import net.miderix.cloud.resource.stream.provider.handlers.DictionaryUpdateSendHandler;
import net.miderix.cloud.server.service.impl.BaseServiceImpl;

import org.apache.commons.lang3.StringUtils;
import org.springframework.lang.Nullable;
import org.springframework.stereotype.Service;

/**
 * 字典服务实现: keeps every ancestor of a dictionary (the top marker "EMPTY" included) in the parents table, so a
 * tree under any code is one query; updates and deletes are announced on the stream.
 */
@Service
public class DictionaryServiceImpl extends BaseServiceImpl<DictionaryMapper, Dictionary, String, DictionarySearchParams>
		implements DictionaryService {

	private final DictionaryParentsService parentsService;

	private final DictionaryUpdateSendHandler updateSendHandler;

	private final DictionaryDeleteSendHandler deleteSendHandler;

	public DictionaryServiceImpl(DictionaryParentsService parentsService, DictionaryUpdateSendHandler updateSendHandler,
			DictionaryDeleteSendHandler deleteSendHandler) {
		this.parentsService = parentsService;
		this.updateSendHandler = updateSendHandler;
		this.deleteSendHandler = deleteSendHandler;
	}

	@Override
	public List<Dictionary> tree(@Nullable String code, @Nullable Boolean enabled) {
		// A null code means the whole forest below the default top code.
		String rootCode = code == null ? ResourceConstants.DICTIONARY_DEFAULT_PARENT_CODE : code;
		DictionarySearchParams searchParams = new DictionarySearchParams();
		searchParams.setRootDictionaryCode(rootCode);
		searchParams.setEnabled(enabled);
		return TreeUtils.tree(selectList(searchParams), rootCode);
	}

	@Override
	protected void insertBefore(Dictionary entity) {
		// defaultIfBlank also replaces an empty or whitespace-only parent code, not just null.
		entity.setParentDictionaryCode(StringUtils.defaultIfBlank(entity.getParentDictionaryCode(),
				ResourceConstants.DICTIONARY_DEFAULT_PARENT_CODE));
		OrderlyEntityUtils.setValidOrderNum(entity);
	}

	@Override
	protected void insertAfter(Dictionary entity) {
		String parentCode = entity.getParentDictionaryCode();
		List<DictionaryParents> parents = new ArrayList<>();
		// The parent's own links name only its ancestors, so the direct parent has to be added
		// here. For example, inserting C under B, whose rows are (B, A) and (B, top), yields (C,
		// B), (C, A) and (C, top). A parent with no stored links adds nothing beyond itself.
		parents.add(new DictionaryParents(entity.getDictionaryCode(), parentCode));
		parentsService.findParentDictionaryCodesByDictionaryCode(parentCode)
				.forEach(ancestor -> parents.add(new DictionaryParents(entity.getDictionaryCode(), ancestor)));
		parentsService.save(parents);
	}

	@Override
	protected void updateAfter(Dictionary entity) {
		// Re-reads the row, so the message carries the stored state and not just the fields of the
		// update entity.
		Dictionary saved = selectById(entity.getDictionaryCode());
		// If the row is gone by now, nothing is sent.
		if (saved != null) {
			updateSendHandler.send(saved.convert());
		}
	}

	@Override
	protected void deleteAfter(Dictionary entity) {
		DictionaryParentsSearchParams searchParams = new DictionaryParentsSearchParams();
		searchParams.setDictionaryCode(entity.getDictionaryCode());
		// Clears the deleted code's own link rows before the deletion is announced.
		parentsService.delete(searchParams);
		deleteSendHandler.send(entity.getDictionaryCode());
	}
}
