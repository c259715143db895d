/*
 * Filters validation files by name. fileName holds an exact value, while fileNameLike names the
 * same fileName column under the LIKE search model for keyword matching. The class has only paired
 * accessors and no other logic.
 */
package net.miderix.cloud.wx.core.searchparams;

import io.swagger.v3.oas.annotations.media.Schema;

import net.miderix.cloud.searchparams.Column;
import net.miderix.cloud.searchparams.SearchModel;
import net.miderix.cloud.searchparams.SearchModelType;
import net.miderix.cloud.searchparams.SearchParams;

/**
 * 验证文件搜索参数
 *
 */
@Schema(name = "ValidationFileSearchParams", description = "验证文件搜索参数")
public class ValidationFileSearchParams implements SearchParams {

	/**
	 * 文件名
	 */
	@Schema(description = "文件名")
	private String fileName;

	/**
	 * 文件名关键字
	 */
	@Schema(description = "文件名关键字")
	@SearchModel(SearchModelType.LIKE)
	@Column(name = "fileName")
	private String fileNameLike;

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	/**
	 * Stored as given and kept apart from fileName, so both filters can be set at once.
	 */
	public void setFileNameLike(String fileNameLike) {
		this.fileNameLike = fileNameLike;
	}

	public String getFileName() {
		return fileName;
	}

	public String getFileNameLike() {
		return fileNameLike;
	}
}
