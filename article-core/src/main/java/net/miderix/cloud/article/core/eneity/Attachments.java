/*
 * List of article attachments, each a name and URL pair; it extends ArrayList, so it is used as a
 * plain list.
 */
package net.miderix.cloud.article.core.eneity;

import java.util.ArrayList;

import lombok.Data;

/**
 * 文章附件列表 (JSON 列).
 */
public class Attachments extends ArrayList<Attachments.Attachment> {

	private static final long serialVersionUID = 1L;

	/**
	 * 附件: 名称与地址.
	 */
	@Data
	public static class Attachment {

		private String name;

		private String url;
	}
}
