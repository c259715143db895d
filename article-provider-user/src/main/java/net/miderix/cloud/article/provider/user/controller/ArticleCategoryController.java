/*
 * Serves article categories over REST under /user/articleCategory, taking the generic create,
 * update and delete handling from the base controller. The tree endpoint loads every category from
 * the service, converts the entities to DTOs and passes the flat list to the tree utility, which
 * nests it. The save, update and delete overrides add only the ARTICLE_CATEGORY_MANAGER permission
 * check and operation logging, then delegate unchanged. The two other overrides give the base
 * class an entity id copy step and a category-specific ApplicationException.
 */
package net.miderix.cloud.article.provider.user.controller;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.security.SecurityRequirement;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Collection;
import java.util.List;

import net.miderix.cloud.article.core.domain.ArticleCategoryDTO;
import net.miderix.cloud.article.core.exception.ArticleCategoryInvalidException;
import net.miderix.cloud.article.core.searchparams.ArticleCategorySearchParams;
import net.miderix.cloud.article.service.entity.ArticleCategory;
import net.miderix.cloud.article.service.service.ArticleCategoryService;
import net.miderix.cloud.commons.util.BeanConvertUtils;
import net.miderix.cloud.commons.util.TreeUtils;
import net.miderix.cloud.log.annotation.Log;
import net.miderix.cloud.server.rest.controller.BaseController;
import net.miderix.cloud.user.auth.annotation.HasPermission;
import net.miderix.commons.exception.ApplicationException;

import org.springframework.lang.Nullable;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 文章分类REST接口
 */
@Tag(name = "文章分类")
@RestController("/user/articleCategory")
@RequestMapping("/user/articleCategory")
public class ArticleCategoryController
		extends BaseController<ArticleCategoryDTO, ArticleCategory, ArticleCategoryService, ArticleCategorySearchParams, Long> {

	@Override
	public void copyProperties(ArticleCategoryDTO dto, ArticleCategory entity,
			@Nullable Long id) {
		// The base copy runs first so that the line after it has the last word on the id.
		super.copyProperties(dto, entity, id);
		// The id argument is written into articleCategoryId whatever the base copy set there. This
		// holds even when the id is null.
		entity.setArticleCategoryId(id);
	}

	/**
	 * Gives the base class ArticleCategoryInvalidException as this controller's
	 * ApplicationException.
	 */
	@Override
	public ApplicationException nullPointException() {
		return new ArticleCategoryInvalidException();
	}

	/**
	 * 获取树状结构
	 *
	 * @return 树状
	 */
	@Operation(summary = "获取树状结构", security = { @SecurityRequirement(name = "Authorization") })
	@GetMapping("/tree")
	public Collection<ArticleCategoryDTO> tree() {
		// Loads all categories with no search parameters, so the tree always covers the whole set.
		List<ArticleCategory> list = getService().selectList();
		// The tree is built from DTOs, so entities never leave this method.
		List<ArticleCategoryDTO> outList = BeanConvertUtils.toList(list);

		return TreeUtils.tree(outList);
	}

	/**
	 * 添加
	 *
	 * @param dto
	 *            对象
	 * @return 对象信息
	 */
	@Override
	@Log("添加文章分类")
	@HasPermission("hasKey(ARTICLE_CATEGORY_MANAGER)")
	public ArticleCategoryDTO save(ArticleCategoryDTO dto) {
		// Delegates with no change; the override exists so the permission and log annotations
		// apply to this endpoint.
		return super.save(dto);
	}

	/**
	 * 编辑
	 *
	 * @param id
	 *            id
	 * @param dto
	 *            对象
	 * @return 对象信息
	 */
	@Override
	@Log("编辑文章分类")
	@HasPermission("hasKey(ARTICLE_CATEGORY_MANAGER)")
	public ArticleCategoryDTO update(Long id, ArticleCategoryDTO dto) {
		// Same as save: only the annotations differ from the base update.
		return super.update(id, dto);
	}

	/**
	 * 删除
	 *
	 * @param id
	 *            id
	 * @param force
	 *            强制删除标志
	 */
	@Override
	@Log("删除文章分类")
	@HasPermission("hasKey(ARTICLE_CATEGORY_MANAGER)")
	public void delete(Long id, Boolean force) {
		// The force flag is passed through unchanged to the base delete.
		super.delete(id, force);
	}
}
