/*
 * Row of resource_dictionary_parents that pairs a dictionary code with one parent code. The
 * two-argument constructor fills both fields at once.
 */
package net.miderix.cloud.resource.service.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

/**
 * 字典代码与父级代码列表
 */
@Data
@TableName("resource_dictionary_parents")
public class DictionaryParents {

	/**
	 * 字典代码
	 */
	@TableField("dictionaryCode")
	private String dictionaryCode;

	/**
	 * 父级
	 */
	@TableField("parentDictionaryCode")
	private String parentDictionaryCode;

	public DictionaryParents() {

	}

	public DictionaryParents(String dictionaryCode, String parentDictionaryCode) {
		this.dictionaryCode = dictionaryCode;
		this.parentDictionaryCode = parentDictionaryCode;
	}
}
