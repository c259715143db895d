/*
 * Implements OauthService on top of OauthMapper, turning type, user ID and third-party ID
 * arguments or OauthSearchParams into query wrappers from QueryWrapperGetter. Lookups trim their
 * string inputs and return null when an input is unusable, while bind throws instead. Class-level
 * @Transactional runs each public method in a transaction that rolls back on any exception,
 * checked ones included.
 */
package net.miderix.cloud.oauth.service.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;

import java.util.Collection;
import java.util.Collections;

import net.miderix.cloud.commons.exception.UserIdInvalidException;
import net.miderix.cloud.oauth.core.exception.OauthThirdPartyIdInvalidException;
import net.miderix.cloud.oauth.core.exception.OauthTypeInvalidException;
import net.miderix.cloud.oauth.core.searchparams.OauthSearchParams;
import net.miderix.cloud.oauth.service.entity.Oauth;
import net.miderix.cloud.oauth.service.mapper.OauthMapper;
import net.miderix.cloud.oauth.service.service.OauthService;
import net.miderix.cloud.server.service.QueryWrapperGetter;
import net.miderix.commons.number.NumberHelper;
import net.miderix.web.result.ListObject;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * oauth service impl.
 *
 */
@Service
@Transactional(rollbackFor = Exception.class)
public class OauthServiceImpl implements OauthService, QueryWrapperGetter<Oauth, OauthSearchParams> {

	/**
	 * Set once through setMapper; every read, write and delete goes through it.
	 */
	private OauthMapper mapper;

	@Override
	public Oauth getOne(String type, Long userId) {
		// trimToNull turns blank or whitespace-only types into null, so both of them skip the
		// query.
		type = StringUtils.trimToNull(type);
		if (!NumberHelper.greaterZero(userId) || type == null) {
			return null;
		}
		OauthSearchParams searchParams = new OauthSearchParams();
		searchParams.setUserId(userId);
		searchParams.setType(type);
		// With MyBatis-Plus, selectOne fails if more than one row matches the type and user ID.
		return mapper.selectOne(getQueryWrapper(searchParams));
	}

	@Override
	public Oauth getOne(String type, String thirdPartyId) {
		type = StringUtils.trimToNull(type);
		// Both strings are trimmed, so " abc " matches a stored "abc".
		thirdPartyId = StringUtils.trimToNull(thirdPartyId);
		if (type == null || thirdPartyId == null) {
			return null;
		}
		OauthSearchParams searchParams = new OauthSearchParams();
		searchParams.setThirdPartyId(thirdPartyId);
		searchParams.setType(type);
		return mapper.selectOne(getQueryWrapper(searchParams));
	}

	@Override
	public ListObject<Oauth> selectPage(OauthSearchParams searchParams) {
		// Page ids below 1 are raised to 1, e.g. 0 or -3 becomes 1; pageSize is used as given.
		int pageId = Math.max(searchParams.getPageId(), 1);
		int pageSize = searchParams.getPageSize();

		QueryWrapper<Oauth> queryWrapper = getQueryWrapperWithSelectMethod(searchParams);

		IPage<Oauth> result = mapper.selectPage(new Page<>(pageId, pageSize), queryWrapper);

		Collection<Oauth> list = result.getRecords();
		long total = result.getTotal();
		ListObject<Oauth> listObject = new ListObject<>(searchParams.getPageSize(), total, list);
		listObject.setCurrentPageId(pageId);
		// Rounds up, e.g. 25 records at page size 10 gives ceil(2.5) = 3 pages.
		listObject.setMaxPageId((long) Math.ceil((double) total / pageSize));
		return listObject;
	}

	@Override
	public Collection<Oauth> selectAll(OauthSearchParams searchParams) {
		return mapper.selectList(getQueryWrapper(searchParams));
	}

	@Override
	public void bind(Long userId, String type, String thirdPartyId) {
		type = StringUtils.trimToNull(type);
		thirdPartyId = StringUtils.trimToNull(thirdPartyId);

		// Checks run in order user ID, type, third-party ID, and the first failure throws its own
		// exception type.
		if (!NumberHelper.greaterZero(userId)) {
			throw new UserIdInvalidException();
		}

		if (type == null) {
			throw new OauthTypeInvalidException();
		}

		if (thirdPartyId == null) {
			throw new OauthThirdPartyIdInvalidException();
		}

		Oauth oauth = new Oauth();
		oauth.setUserId(userId);
		oauth.setType(type);
		oauth.setThirdPartyId(thirdPartyId);

		// The single record is passed to the mapper's batch method as a one-element list.
		mapper.replaceInsertList(Collections.singletonList(oauth));
	}

	@Override
	public void unbind(OauthSearchParams searchParams) {
		// Removes every row the search params match, not only one.
		mapper.delete(getQueryWrapper(searchParams));
	}

	@Override
	public Class<Oauth> getEntityClass() {
		// Supplies the entity type that QueryWrapperGetter builds wrappers for.
		return Oauth.class;
	}

	@Autowired
	public void setMapper(OauthMapper mapper) {
		this.mapper = mapper;
	}
}
