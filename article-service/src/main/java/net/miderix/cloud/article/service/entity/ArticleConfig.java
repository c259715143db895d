/*
 * Key-value configuration row in article_config; the key is the primary key and, with
 * IdType.INPUT, is set by the caller rather than generated.
 */
package net.miderix.cloud.article.service.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 文章配置项.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@TableName("article_config")
public class ArticleConfig {

	@TableId(type = IdType.INPUT)
	private String configKey;

	private String configValue;
}
