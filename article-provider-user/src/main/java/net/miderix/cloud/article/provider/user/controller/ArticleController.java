/*
 * Handles creating, editing, deleting, showing, hiding and auditing articles under /user/article,
 * on top of the shared article controller. Each action on an existing article loads it by id,
 * failing with ArticleInvalidException if absent, then changes the entity and saves it with
 * updateById. Audit status works as a small state machine: save and update set WAIT when needAudit
 * holds and PASS otherwise. auditPass and auditRefuse act only on WAIT, and show acts only on
 * PASS. needAudit combines the "audit" config switch with whether the current user lacks
 * ARTICLE_ARTICLE_AUDIT, so edits by auditors skip review.
 */
package net.miderix.cloud.article.provider.user.controller;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.security.SecurityRequirement;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.time.LocalDateTime;
import java.util.Collections;

import net.miderix.cloud.article.core.domain.ArticleDTO;
import net.miderix.cloud.article.core.enums.AuditStatus;
import net.miderix.cloud.article.core.enums.PublishType;
import net.miderix.cloud.article.core.exception.ArticleAuditStatusErrorException;
import net.miderix.cloud.article.core.exception.ArticleInvalidException;
import net.miderix.cloud.article.core.searchparams.ArticleCategorySearchParams;
import net.miderix.cloud.article.provider.basic.controller.AbstractArticleController;
import net.miderix.cloud.article.service.entity.Article;
import net.miderix.cloud.article.service.service.ArticleCategoryService;
import net.miderix.cloud.article.service.service.ArticleConfigService;
import net.miderix.cloud.article.service.service.ArticleService;
import net.miderix.cloud.log.annotation.Log;
import net.miderix.cloud.user.auth.UserContextHandler;
import net.miderix.cloud.user.auth.annotation.HasPermission;
import net.miderix.cloud.user.core.api.UserApi;

import org.springframework.beans.BeanUtils;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 文章REST接口
 */
@Tag(name = "文章")
@RestController("/user/article")
@RequestMapping("/user/article")
public class ArticleController extends AbstractArticleController<Article, ArticleService> {

	/**
	 * Read only by enableAudit to check the audit switch.
	 */
	private final ArticleConfigService configService;

	/**
	 * Used only by notHasAuditPermission to check the current user's permissions.
	 */
	private final UserApi userApi;

	public ArticleController(ArticleService service, ArticleCategoryService categoryService,
			ArticleConfigService configService, UserApi userApi) {
		super(service, categoryService);
		this.configService = configService;
		this.userApi = userApi;
	}

	/**
	 * 添加
	 *
	 * @param dto
	 *            对象数据
	 * @return 对象信息
	 */
	@Log("添加文章")
	@HasPermission("hasKey(ARTICLE_ARTICLE_MANAGER)")
	@Operation(description = "添加", security = { @SecurityRequirement(name = "Authorization") })
	@PutMapping
	public ArticleDTO save(@Parameter(name = "对象数据", required = true) @RequestBody ArticleDTO dto) {
		Article entity = new Article();
		// Copies every matching property, auditStatus included; the branch below overwrites it, so
		// the request never chooses its own audit state, nor, while awaiting audit, its published flag.
		BeanUtils.copyProperties(dto, entity);
		// Example: with audit on, an editor without the audit permission gets WAIT. With audit
		// off, anyone's save gets PASS.
		if (needAudit()) {
			entity.setAuditStatus(AuditStatus.WAIT);
			// An article awaiting audit has no published value. auditPass may set it later from
			// the publish type.
			entity.setPublished(null);
		} else {
			// On this branch the published value copied from the dto is kept.
			entity.setAuditStatus(AuditStatus.PASS);
		}
		service.insert(entity);

		// The response is built from the entity after insert, not from the incoming dto.
		return entity.convert();
	}

	/**
	 * 编辑
	 *
	 * @param id
	 *            id
	 * @param dto
	 *            对象数据
	 * @return 对象信息
	 */
	@Log("编辑文章")
	@HasPermission("hasKey(ARTICLE_ARTICLE_MANAGER)")
	@Operation(description = "编辑", security = { @SecurityRequirement(name = "Authorization") })
	@PutMapping("/{id}")
	public ArticleDTO update(@Parameter(name = "id", required = true) @PathVariable Long id,
			@Parameter(name = "对象数据", required = true) @RequestBody ArticleDTO dto) {
		// Starting from the stored row means fields not assigned below, such as published and
		// publishTime, keep their stored values.
		Article entity = service.selectByIdOptional(id).orElseThrow(ArticleInvalidException::new);

		entity.setArticleCategoryId(dto.getArticleCategoryId());
		entity.setSecondaryArticleCategoryIds(dto.getSecondaryArticleCategoryIds());
		entity.setTitle(dto.getTitle());
		entity.setKeywords(dto.getKeywords());
		entity.setDescription(dto.getDescription());
		entity.setCoverUrl(dto.getCoverUrl());
		entity.setAuthor(dto.getAuthor());
		entity.setReleaseTime(dto.getReleaseTime());
		entity.setSynopsis(dto.getSynopsis());
		entity.setContent(dto.getContent());
		entity.setOriginalLink(dto.getOriginalLink());
		entity.setAlwaysRedirect(dto.getAlwaysRedirect());
		entity.setPublishType(dto.getPublishType());
		entity.setPlanPublishTime(dto.getPlanPublishTime());
		entity.setAttachments(dto.getAttachments());
		// Nulls viewNumber instead of copying it, so the dto's view count is never applied.
		entity.setViewNumber(null);
		entity.setOrderNum(dto.getOrderNum());
		// Every edit resets the audit status, so a PASS article goes back to WAIT when needAudit
		// holds. Unlike save, published is left untouched here.
		if (needAudit()) {
			entity.setAuditStatus(AuditStatus.WAIT);
		} else {
			entity.setAuditStatus(AuditStatus.PASS);
		}
		service.updateById(entity);

		return entity.convert();
	}

	/**
	 * 删除
	 *
	 * @param id
	 *            id
	 * @param force
	 *            强制删除标志
	 */
	@Log("删除文章")
	@HasPermission("hasKey(ARTICLE_ARTICLE_MANAGER)")
	@Operation(description = "删除", security = { @SecurityRequirement(name = "Authorization") })
	@DeleteMapping("/{id}")
	public void delete(@Parameter(name = "id", required = true) @PathVariable Long id,
			@Parameter(name = "强制删除标志") @RequestParam(required = false) Boolean force) {
		// This is only an existence check: the result is discarded, but a missing id fails before
		// deleteById runs.
		service.selectByIdOptional(id).orElseThrow(ArticleInvalidException::new);

		// force is null when the request parameter is omitted.
		service.deleteById(id, force);
	}

	/**
	 * 显示
	 *
	 * @param id
	 *            id
	 * @return 对象信息
	 */
	@Log("显示文章")
	@HasPermission("hasKey(ARTICLE_ARTICLE_AUDIT)")
	@Operation(description = "显示", security = { @SecurityRequirement(name = "Authorization") })
	@PutMapping("/{id}/show")
	public ArticleDTO show(@Parameter(name = "id", required = true) @PathVariable Long id) {
		Article entity = service.selectByIdOptional(id).orElseThrow(ArticleInvalidException::new);

		// Any status other than PASS is rejected, so an article still waiting or refused cannot be
		// shown.
		if (entity.getAuditStatus() != AuditStatus.PASS) {
			throw new ArticleAuditStatusErrorException();
		}

		entity.setPublished(true);
		// Showing by hand switches the article to manual publishing and stamps publishTime with
		// the server's current time.
		entity.setPublishType(PublishType.MANUAL);
		entity.setPublishTime(LocalDateTime.now());
		service.updateById(entity);

		return entity.convert();
	}

	/**
	 * 不显示
	 *
	 * @param id
	 *            id
	 * @return 对象信息
	 */
	@Log("隐藏文章")
	@HasPermission("hasKey(ARTICLE_ARTICLE_AUDIT)")
	@Operation(description = "不显示", security = { @SecurityRequirement(name = "Authorization") })
	@PutMapping("/{id}/unShow")
	public ArticleDTO unShow(@Parameter(name = "id", required = true) @PathVariable Long id) {
		Article entity = service.selectByIdOptional(id).orElseThrow(ArticleInvalidException::new);

		// Unlike show, hiding checks no audit status and leaves publishTime unchanged.
		entity.setPublished(false);
		entity.setPublishType(PublishType.MANUAL);
		service.updateById(entity);

		return entity.convert();
	}

	/**
	 * 审核通过
	 *
	 * @param id
	 *            id
	 * @return 对象信息
	 */
	@Log("文章审核通过")
	@HasPermission("hasKey(ARTICLE_ARTICLE_AUDIT)")
	@Operation(description = "审核通过", security = { @SecurityRequirement(name = "Authorization") })
	@PutMapping("/{id}/audit/pass")
	public ArticleDTO auditPass(@Parameter(name = "id", required = true) @PathVariable Long id) {
		Article entity = service.selectByIdOptional(id).orElseThrow(ArticleInvalidException::new);

		// Pass and refuse apply only to waiting articles, so repeating either call on the same
		// article fails.
		if (entity.getAuditStatus() != AuditStatus.WAIT) {
			throw new ArticleAuditStatusErrorException();
		}

		// AUTOMATIC publishes at once. Any type other than AUTOMATIC or TIMING leaves published as
		// stored.
		if (entity.getPublishType() == PublishType.AUTOMATIC) {
			entity.setPublished(true);
		} else if (entity.getPublishType() == PublishType.TIMING) {
			// Publishes only if the plan time has passed. Example: a plan of 10:00 approved at
			// 11:00 gives true, and approved at 09:00 gives false.
			entity.setPublished(entity.getPlanPublishTime().isBefore(LocalDateTime.now()));
		}
		// The status is set after the publish decision, and both are saved by the single
		// updateById.
		entity.setAuditStatus(AuditStatus.PASS);
		service.updateById(entity);

		return entity.convert();
	}

	/**
	 * 审核拒绝
	 *
	 * @param id
	 *            id
	 * @return 对象信息
	 */
	@Log("文章审核拒绝")
	@HasPermission("hasKey(ARTICLE_ARTICLE_AUDIT)")
	@Operation(description = "审核拒绝", security = { @SecurityRequirement(name = "Authorization") })
	@PutMapping("/{id}/audit/refuse")
	public ArticleDTO auditRefuse(@Parameter(name = "id", required = true) @PathVariable Long id) {
		Article entity = service.selectByIdOptional(id).orElseThrow(ArticleInvalidException::new);

		if (entity.getAuditStatus() != AuditStatus.WAIT) {
			throw new ArticleAuditStatusErrorException();
		}

		// Refusal also marks the article unpublished.
		entity.setPublished(false);
		entity.setAuditStatus(AuditStatus.REFUSE);
		service.updateById(entity);

		return entity.convert();
	}

	/**
	 * Extends the shared lookup by attaching the article's categories, fetched with one selectList
	 * filtered by the ids from getArticleCategoryIds.
	 */
	@Override
	protected Article findOne0(String id) {
		Article article = super.findOne0(id);
		ArticleCategorySearchParams categorySearchParams = new ArticleCategorySearchParams();
		categorySearchParams.setArticleCategoryIds(article.getArticleCategoryIds());
		article.setCategories(categoryService.selectList(categorySearchParams));

		return article;
	}

	/**
	 * The && short-circuits, so the permission lookup is skipped when audit is off.
	 */
	private boolean needAudit() {
		return enableAudit() && notHasAuditPermission();
	}

	private boolean enableAudit() {
		// Audit is on only when the "audit" config entry matches "true".
		return configService.match("audit", "true");
	}

	private boolean notHasAuditPermission() {
		// The user id comes from the current request's user context. The check uses the same key
		// that guards the audit endpoints.
		Long userId = UserContextHandler.getUserId();
		return !userApi.hasPermission(userId, Collections.singletonList("ARTICLE_ARTICLE_AUDIT"));
	}

}
