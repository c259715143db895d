/*
 * MyBatis-Plus entity for the resource_dictionary table, placed in an ordered tree by its
 * dictionary code and parent code. It converts itself, together with any children attached to it,
 * into a DictionaryDTO.
 */
package net.miderix.cloud.resource.service.entity;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.util.Objects;
import java.util.stream.Collectors;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.miderix.cloud.commons.entity.BaseOrderlyTreeEntity;
import net.miderix.cloud.core.dto.Convert;
import net.miderix.cloud.resource.core.domain.DictionaryDTO;

/**
 * 数据字典
 */
@EqualsAndHashCode(callSuper = true)
@Data
@ToString
@TableName("resource_dictionary")
public class Dictionary extends BaseOrderlyTreeEntity<Dictionary, String> implements Convert<DictionaryDTO> {

	/**
	 * 数据字典代码
	 */
	@TableId
	private String dictionaryCode;

	/**
	 * 父级数据字典代码
	 */
	@TableField(value = "parentDictionaryCode", updateStrategy = FieldStrategy.NEVER)
	private String parentDictionaryCode;

	/**
	 * 数据字典名称
	 */
	@TableField("dictionaryName")
	private String dictionaryName;

	/**
	 * 说明
	 */
	@TableField("description")
	private String description;

	/**
	 * 值
	 */
	@TableField("dataValue")
	private String dataValue;

	/**
	 * 是否可用
	 */
	@TableField("enabled")
	private Boolean enabled;

	@Override
	public String id() {
		// The dictionary code, which is also the table key, serves as this node's identity in the
		// tree.
		return dictionaryCode;
	}

	@Override
	public String parentId() {
		// The parent code links this node to its parent entry in the tree.
		return parentDictionaryCode;
	}

	@Override
	public DictionaryDTO convert() {
		DictionaryDTO dto = new DictionaryDTO();
		dto.setDictionaryCode(dictionaryCode);
		dto.setParentDictionaryCode(parentDictionaryCode);
		dto.setDictionaryName(dictionaryName);
		dto.setDescription(description);
		dto.setDataValue(dataValue);
		dto.setEnabled(enabled);
		dto.setOrderNum(getOrderNum());
		// Children are converted recursively, so the DTO tree matches the entity tree to any
		// depth. Null entries are skipped, and a null child list leaves the DTO's children unset
		// rather than empty.
		if (getChildren() != null) {
			dto.setChildren(getChildren().stream().filter(Objects::nonNull).map(Dictionary::convert)
					.collect(Collectors.toList()));
		}
		return dto;
	}
}
