/*
 * Builds a dictionary tree from a flat collection by indexing entries by code, grouping them by
 * parent code, then sorting each group and attaching it as the children of the entry whose code
 * matches the group key. Only the root group's list is returned.
 */
package net.miderix.cloud.resource.core.utils;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.miderix.cloud.resource.core.domain.DictionaryDTO;
import net.miderix.commons.collection.CollectionUtil;

import org.springframework.lang.Nullable;

/**
 * 字典相关工具类
 *
 */
public class DictionaryUtils {

	private DictionaryUtils() {
	}

	public static Collection<DictionaryDTO> tree(Collection<DictionaryDTO> data) {
		// Delegates with "EMPTY" as the parent code shared by the top-level entries.
		return tree(data, "EMPTY");
	}

	public static List<DictionaryDTO> tree(Collection<DictionaryDTO> data, @Nullable String rootCode) {
		if (CollectionUtil.isEmpty(data)) {
			return Collections.emptyList();
		}

		Map<String, DictionaryDTO> map = CollectionUtil.toMap(data, DictionaryDTO::getDictionaryCode);

		Map<String, List<DictionaryDTO>> childrenMap = CollectionUtil.group(data,
				DictionaryDTO::getParentDictionaryCode);

		// A null rootCode falls back to "EMPTY".
		List<DictionaryDTO> tops = childrenMap.get(Optional.ofNullable(rootCode)
				.orElse("EMPTY"));
		if (CollectionUtil.isEmpty(tops)) {
			return Collections.emptyList();
		}

		childrenMap.forEach((parentId, list) -> {
			// Sorts in place, so the returned tops list is sorted too.
			Collections.sort(list);
			DictionaryDTO parent = map.get(parentId);
			if (parent != null) {
				parent.setChildren(list);
			}
		});
		return tops;
	}
}
