/*
 * Validates and normalizes articles before they are inserted or updated, keeps the
 * article-to-category mapping rows in step with each article's categories, and reacts to category
 * changes. The insertBefore and updateBefore hooks trim and length-check text fields, resolve the
 * primary category and copy its name and type onto the article, build the combined category ID
 * list, and derive publish state from the publish type and audit status. The insertAfter and
 * updateAfter hooks then turn that list into mapping rows through the mapping service. As a
 * category update and delete handler it rewrites the stored category name and type on matching
 * articles, or drops a deleted category's mapping rows.
 */
package net.miderix.cloud.article.service.service.impl;

import java.time.LocalDateTime;
import java.util.Collection;
import java.util.Objects;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import net.miderix.cloud.article.core.eneity.Attachments;
import net.miderix.cloud.article.core.enums.AuditStatus;
import net.miderix.cloud.article.core.enums.PublishType;
import net.miderix.cloud.article.core.exception.ArticleCategoryIdInvalidException;
import net.miderix.cloud.article.core.exception.ArticleCategoryInvalidException;
import net.miderix.cloud.article.core.exception.ArticleTitleInvalidException;
import net.miderix.cloud.article.core.exception.ArticleTitleLengthErrorException;
import net.miderix.cloud.article.core.exception.AuthorLengthErrorException;
import net.miderix.cloud.article.core.exception.DescriptionLengthErrorException;
import net.miderix.cloud.article.core.exception.KeywordsLengthErrorException;
import net.miderix.cloud.article.core.exception.OriginalLinkLengthErrorException;
import net.miderix.cloud.article.core.exception.PlanPublishTimeInvalidException;
import net.miderix.cloud.article.core.exception.SynopsisLengthErrorException;
import net.miderix.cloud.article.core.exception.UniqueKeyFormatErrorException;
import net.miderix.cloud.article.core.exception.UniqueKeyLengthErrorException;
import net.miderix.cloud.article.core.exception.UniqueKeyRepeatException;
import net.miderix.cloud.article.core.searchparams.ArticleCategoryMappingSearchParams;
import net.miderix.cloud.article.core.searchparams.ArticleCategorySearchParams;
import net.miderix.cloud.article.core.searchparams.ArticleSearchParams;
import net.miderix.cloud.article.service.entity.Article;
import net.miderix.cloud.article.service.entity.ArticleCategory;
import net.miderix.cloud.article.service.entity.ArticleCategoryMapping;
import net.miderix.cloud.article.service.handlers.ArticleCategoryDeleteAfterHandler;
import net.miderix.cloud.article.service.handlers.ArticleCategoryUpdateAfterHandler;
import net.miderix.cloud.article.service.mapper.ArticleMapper;
import net.miderix.cloud.article.service.service.ArticleCategoryMappingService;
import net.miderix.cloud.article.service.service.ArticleCategoryService;
import net.miderix.cloud.article.service.service.ArticleService;
import net.miderix.cloud.commons.domain.MultiId;
import net.miderix.cloud.commons.util.OrderlyEntityUtils;
import net.miderix.commons.collection.CollectionUtil;
import net.miderix.commons.number.NumberHelper;

import org.apache.commons.lang3.StringUtils;
import org.springframework.lang.Nullable;
import org.springframework.stereotype.Service;

/**
 * 博客Service实现.
 *
 */
@Service
public class ArticleServiceImpl extends AbstractArticleServiceImpl<Article, ArticleMapper> implements ArticleService,
		ArticleCategoryUpdateAfterHandler, ArticleCategoryDeleteAfterHandler {

	/**
	 * Both services go to the base class, which exposes them as the categoryService and
	 * mappingService fields used below.
	 */
	public ArticleServiceImpl(
			ArticleCategoryService categoryService,
			ArticleCategoryMappingService mappingService) {
		super(categoryService, mappingService);
	}

	/**
	 * Copies a category's new name and type onto the articles selected by a search on that
	 * category ID; blank values are trimmed to null first.
	 */
	@Override
	public void articleCategoryUpdateAfterHandler(ArticleCategory articleCategory) {
		Long categoryId = articleCategory.getArticleCategoryId();
		String categoryName = StringUtils.trimToNull(articleCategory.getArticleCategoryName());
		String categoryType = StringUtils.trimToNull(articleCategory.getArticleCategoryType());

		// Gives up when the ID is not positive or when both name and type are blank, e.g. name "
		// " and type null.
		if (refuseUpdateArticleCategory(categoryId, categoryName, categoryType)) {
			return;
		}

		// Only the two category fields are set on this otherwise empty entity, which carries the
		// new values for the bulk update.
		Article entity = new Article();
		entity.setArticleCategoryName(categoryName);
		entity.setArticleCategoryType(categoryType);

		ArticleSearchParams searchParams = new ArticleSearchParams();
		searchParams.setArticleCategoryId(categoryId);

		getBaseMapper().update(entity, getQueryWrapper(searchParams));
	}

	/**
	 * Removes only the deleted category's mapping rows; the articles and the category name and
	 * type stored on them stay as they are.
	 */
	@Override
	public void articleCategoryDeleteAfterHandler(Long articleCategoryId) {
		// Without a valid ID the search params would match every mapping.
		if (!NumberHelper.greaterZero(articleCategoryId)) {
			return;
		}

		ArticleCategoryMappingSearchParams searchParams = new ArticleCategoryMappingSearchParams();
		searchParams.setArticleCategoryId(articleCategoryId);
		mappingService.delete(searchParams);
	}

	/**
	 * Returns true, meaning skip, when the ID is not greater than zero or when neither name nor
	 * type has text; one non-null value is enough to proceed.
	 */
	private boolean refuseUpdateArticleCategory(Long categoryId, @Nullable String categoryName,
			@Nullable String categoryType) {
		if (!NumberHelper.greaterZero(categoryId)) {
			return true;
		}

		if (categoryName == null && categoryType == null) {
			return true;
		}

		return false;
	}

	/**
	 * Ignores non-positive IDs. The increment happens inside a single SQL UPDATE, so concurrent
	 * calls do not overwrite each other's counts.
	 */
	@Override
	public void addViewNumber(Long articleId) {
		if (!NumberHelper.greaterZero(articleId)) {
			return;
		}

		getBaseMapper().addViewNumber(articleId);
	}

	/**
	 * Normalizes a new article before it is written; any failed check throws and stops the insert.
	 * A title is required (a blank one throws ArticleTitleInvalidException), while keywords and
	 * description default to empty; each allows at most 255 characters after trimming.
	 */
	@Override
	protected void insertBefore(Article entity) {
		String title = StringUtils.trimToNull(entity.getTitle());
		if (title == null) {
			throw new ArticleTitleInvalidException();
		} else if (title.length() > 255) {
			throw new ArticleTitleLengthErrorException();
		}
		entity.setTitle(title);

		String keywords = StringUtils.trimToEmpty(entity.getKeywords());
		if (keywords.length() > 255) {
			throw new KeywordsLengthErrorException();
		}
		entity.setKeywords(keywords);

		String description = StringUtils.trimToEmpty(entity.getDescription());
		if (description.length() > 255) {
			throw new DescriptionLengthErrorException();
		}
		entity.setDescription(description);

		// These helpers trim the remaining optional text to empty and length-check it;
		// setUniqueKey also rejects numeric-only or already used keys.
		setCoverUrl(entity);
		setAuthor(entity);
		setSynopsis(entity);
		setOriginalLink(entity);
		setUniqueKey(entity);

		entity.setContent(StringUtils.trimToEmpty(entity.getContent()));

		// The primary category must exist, and its name and type are copied onto the article; this
		// check runs before articleCategoryIdsFieldHandler, which relies on the same primary ID.
		ArticleCategory articleCategory = findArticleCategory(entity.getArticleCategoryId());
		entity.setArticleCategoryName(articleCategory.getArticleCategoryName());
		entity.setArticleCategoryType(articleCategory.getArticleCategoryType());
		articleCategoryIdsFieldHandler(entity);

		// One timestamp serves every default set below, so release, create, update and publish
		// times agree exactly.
		LocalDateTime now = LocalDateTime.now();

		if (entity.getReleaseTime() == null) {
			entity.setReleaseTime(now);
		}

		if (entity.getAlwaysRedirect() == null) {
			entity.setAlwaysRedirect(false);
		}

		PublishType publishType = entity.getPublishType();

		if (publishType == null) {
			publishType = PublishType.AUTOMATIC;
		}

		entity.setPublishType(publishType);

		// Null entries are dropped into a new Attachments collection, and hasAttachment shows
		// whether any remain; a missing list becomes an empty one.
		Attachments attachments = entity.getAttachments();

		if (attachments != null) {
			attachments = attachments.stream().filter(Objects::nonNull)
					.collect(Collectors.toCollection(Attachments::new));
			entity.setAttachments(attachments);
			entity.setHasAttachment(!attachments.isEmpty());
		}
		else {
			entity.setAttachments(new Attachments());
			entity.setHasAttachment(false);
		}

		// The ID is assigned here, before the row is written, so insertAfter can use it for the
		// mapping rows.
		entity.setArticleId(sequence.nextId());
		entity.setCreateTime(now);
		entity.setUpdateTime(now);

		if (entity.getAuditStatus() == null) {
			entity.setAuditStatus(AuditStatus.WAIT);
		}

		OrderlyEntityUtils.setValidOrderNum(entity);

		entity.setViewNumber(0L);

		// Runs last because it reads the audit status defaulted above; e.g. an AUTOMATIC article
		// sent with no audit status becomes WAIT, so published is false while the plan and publish
		// times are set to now.
		setPublishType(entity, publishType, now);
	}

	/**
	 * Writes one mapping row per entry of the articleCategoryIds built in insertBefore.
	 */
	@Override
	protected void insertAfter(Article entity) {
		saveArticleCategoryMappings(entity);
	}

	/**
	 * Only insertBefore calls this, so unique keys are checked for new articles only. A blank key
	 * is stored as empty and skips every check. Otherwise the key must be at most 50 characters,
	 * must not be just digits with an optional leading minus, and must not already be in use; e.g.
	 * "123" and "-7" are rejected, while "post-1" is accepted.
	 */
	private void setUniqueKey(Article entity) {
		String uniqueKey = StringUtils.trimToNull(entity.getUniqueKey());

		if (uniqueKey != null) {
			if (uniqueKey.length() > 50) {
				throw new UniqueKeyLengthErrorException();
			}

			if (Pattern.matches("^(-?\\d*)$", uniqueKey)) {
				throw new UniqueKeyFormatErrorException();
			}

			if (selectByUniqueKey(uniqueKey) != null) {
				throw new UniqueKeyRepeatException();
			}
		}
		else {
			uniqueKey = "";
		}

		entity.setUniqueKey(uniqueKey);
	}

	/**
	 * Unlike insert, title, keywords and description may stay null here, and a blank title becomes
	 * null instead of failing; only values that are present get length-checked. Cover URL, author,
	 * synopsis and original link still go through the insert helpers, so null becomes empty there.
	 */
	@Override
	protected void updateBefore(Article entity) {
		String title = StringUtils.trimToNull(entity.getTitle());
		if (title != null && title.length() > 255) {
			throw new ArticleTitleLengthErrorException();
		}
		entity.setTitle(title);

		String keywords = StringUtils.trim(entity.getKeywords());
		if (keywords != null && keywords.length() > 255) {
			throw new KeywordsLengthErrorException();
		}
		entity.setKeywords(keywords);

		String description = StringUtils.trim(entity.getDescription());
		if (description != null && description.length() > 255) {
			throw new DescriptionLengthErrorException();
		}
		entity.setDescription(description);
		entity.setKeywords(StringUtils.trim(entity.getKeywords()));
		entity.setDescription(StringUtils.trim(entity.getDescription()));

		setCoverUrl(entity);
		setAuthor(entity);
		setSynopsis(entity);
		setOriginalLink(entity);

		// Every update needs a valid primary category, since findArticleCategory throws otherwise.
		ArticleCategory articleCategory = findArticleCategory(entity.getArticleCategoryId());
		entity.setArticleCategoryName(articleCategory.getArticleCategoryName());
		entity.setArticleCategoryType(articleCategory.getArticleCategoryType());
		articleCategoryIdsFieldHandler(entity);

		PublishType publishType = entity.getPublishType();

		LocalDateTime now = LocalDateTime.now();

		// Publish fields are recomputed only when the caller sends a publish type.
		if (publishType != null) {
			setPublishType(entity, publishType, now);
		}

		Attachments attachments = entity.getAttachments();

		// A missing list leaves both attachments and hasAttachment null, where insert would store
		// an empty list and false.
		if (attachments != null) {
			attachments = attachments.stream().filter(Objects::nonNull)
					.collect(Collectors.toCollection(Attachments::new));
			entity.setAttachments(attachments);
			entity.setHasAttachment(!attachments.isEmpty());
		}
		else {
			entity.setAttachments(null);
			entity.setHasAttachment(null);
		}

		entity.setUpdateTime(now);
	}

	/**
	 * Replaces the article's mappings: all rows for this article ID are deleted and then rebuilt
	 * from the articleCategoryIds set in updateBefore, so categories removed from the article
	 * leave no rows behind.
	 */
	@Override
	protected void updateAfter(Article entity) {
		ArticleCategoryMappingSearchParams searchParams = new ArticleCategoryMappingSearchParams();
		searchParams.setArticleId(entity.getArticleId());
		mappingService.delete(searchParams);
		saveArticleCategoryMappings(entity);
	}

	/**
	 * Example: article 10 with primary category 5 and surviving secondaries 7 and 9 yields
	 * mappings (10,5), (10,7) and (10,9).
	 */
	private void saveArticleCategoryMappings(Article entity) {
		Long articleId = entity.getArticleId();

		MultiId articleCategoryIds = entity.getArticleCategoryIds();

		Collection<ArticleCategoryMapping> mappings = articleCategoryIds.stream()
				.map(categoryId -> new ArticleCategoryMapping(articleId, categoryId))
				.collect(Collectors.toList());

		mappingService.save(mappings);
	}

	/**
	 * Removes the primary ID from the caller's own secondary list, keeps only the secondary IDs
	 * that match existing categories, and stores the primary followed by those as
	 * articleCategoryIds. E.g. primary 5 with secondaries [5, 7, 99], where 99 has no category,
	 * gives secondaries {7} and articleCategoryIds {5, 7}.
	 */
	private void articleCategoryIdsFieldHandler(Article entity) {
		Long articleCategoryId = entity.getArticleCategoryId();

		if (entity.getSecondaryArticleCategoryIds() != null) {
			entity.getSecondaryArticleCategoryIds().remove(articleCategoryId);
		}

		MultiId secondaryArticleCategoryIds = findArticleCategoryIds(entity.getSecondaryArticleCategoryIds());

		MultiId articleCategoryIds = new MultiId();
		articleCategoryIds.add(articleCategoryId);
		articleCategoryIds.addAll(secondaryArticleCategoryIds);

		entity.setSecondaryArticleCategoryIds(secondaryArticleCategoryIds);
		entity.setArticleCategoryIds(articleCategoryIds);
	}

	/**
	 * hasCoverUrl is true exactly when the trimmed URL is non-empty.
	 */
	private void setCoverUrl(Article entity) {
		String coverUrl = StringUtils.trimToEmpty(entity.getCoverUrl());
		entity.setCoverUrl(coverUrl);
		entity.setHasCoverUrl(!coverUrl.isEmpty());
	}

	/**
	 * Author may be empty but at most 100 characters after trimming.
	 */
	private void setAuthor(Article entity) {
		String author = StringUtils.trimToEmpty(entity.getAuthor());
		if (author.length() > 100) {
			throw new AuthorLengthErrorException();
		}
		entity.setAuthor(author);
	}

	/**
	 * Synopsis allows at most 255 characters after trimming.
	 */
	private void setSynopsis(Article entity) {
		String synopsis = StringUtils.trimToEmpty(entity.getSynopsis());
		if (synopsis.length() > 255) {
			throw new SynopsisLengthErrorException();
		}
		entity.setSynopsis(synopsis);
	}

	private void setOriginalLink(Article entity) {
		String originalLink = StringUtils.trimToEmpty(entity.getOriginalLink());
		if (originalLink.length() > 255) {
			throw new OriginalLinkLengthErrorException();
		}
		entity.setOriginalLink(originalLink);
	}

	/**
	 * Derives the publish time, plan time and published flag from the publish type; AUTOMATIC, or
	 * a TIMING plan already past, publishes only when the audit status is PASS.
	 */
	private void setPublishType(Article entity, PublishType publishType, LocalDateTime now) {
		boolean passAudit = entity.getAuditStatus() == AuditStatus.PASS;

		switch (publishType) {
			case AUTOMATIC:
				entity.setPlanPublishTime(now);
				entity.setPublishTime(now);
				entity.setPublished(passAudit);

				break;
			case TIMING:
				// TIMING needs a plan time: a past one publishes now if the audit passed, while a
				// future one, or one equal to now, leaves the article unpublished with no publish
				// time.
				LocalDateTime planPublishTime = entity.getPlanPublishTime();
				if (planPublishTime == null) {
					throw new PlanPublishTimeInvalidException();
				}
				else if (planPublishTime.isBefore(now)) {
					entity.setPublished(passAudit);
					entity.setPublishTime(now);
				}
				else {
					entity.setPublishTime(null);
					entity.setPublished(false);
				}

				break;
			// MANUAL keeps the caller's published flag: a null flag clears both times, while true
			// or false sets both to now.
			case MANUAL:
				if (entity.getPublished() == null) {
					entity.setPlanPublishTime(null);
					entity.setPublishTime(null);
				}
				else if (entity.getPublished()) {
					entity.setPlanPublishTime(now);
					entity.setPublishTime(now);
				}
				else {
					entity.setPlanPublishTime(now);
					entity.setPublishTime(now);
				}

				break;
			default:
				break;
		}
	}

	/**
	 * Throws ArticleCategoryIdInvalidException for an ID that is not greater than zero, and
	 * ArticleCategoryInvalidException when no category has that ID.
	 */
	private ArticleCategory findArticleCategory(Long articleCategoryId) {
		if (!NumberHelper.greaterZero(articleCategoryId)) {
			throw new ArticleCategoryIdInvalidException();
		}

		return categoryService.selectByIdOptional(articleCategoryId)
				.orElseThrow(ArticleCategoryInvalidException::new);
	}

	/**
	 * Null or empty input returns an empty MultiId without querying; otherwise IDs with no
	 * matching category are dropped, and duplicates collapse through the set.
	 */
	private MultiId findArticleCategoryIds(@Nullable Collection<Long> articleCategoryIds) {
		if (articleCategoryIds == null || articleCategoryIds.isEmpty()) {
			return new MultiId();
		}

		ArticleCategorySearchParams searchParams = new ArticleCategorySearchParams();
		searchParams.setArticleCategoryIds(articleCategoryIds);

		MultiId multiId = new MultiId();
		multiId.addAll(CollectionUtil.toSet(categoryService.selectList(searchParams), ArticleCategory::getArticleCategoryId));
		return multiId;
	}

}
