package net.miderix.cloud.oauth.service.service;

import java.util.Collection;
import java.util.Optional;

import net.miderix.cloud.oauth.core.searchparams.OauthSearchParams;
import net.miderix.cloud.oauth.service.entity.Oauth;
import net.miderix.web.result.ListObject;

/**
 * OAUTH service.
 *
 */
public interface OauthService {

	/**
	 * 获取OAUTH信息.
	 *
	 * @param type
	 *            OAUTH类型
	 * @param userId
	 *            用户ID
	 * @return OAUTH对象
	 */
	Oauth getOne(String type, Long userId);

	/**
	 * 通过OAUTH类型与用户ID获取OAUTH信息.
	 *
	 * @param type
	 *            OAUTH类型
	 * @param userId
	 *            用户ID
	 * @return OAUTH信息 Optional 对象
	 */
	default Optional<Oauth> getOneOptional(String type, Long userId) {
		// Any null from getOne becomes Optional.empty(), so callers of this method never receive
		// null themselves.
		return Optional.ofNullable(getOne(type, userId));
	}

	/**
	 * 获取OAUTH信息.
	 *
	 * @param type
	 *            OAUTH类型
	 * @param thirdPartyId
	 *            第三方OAUTH ID
	 * @return OAUTH对象
	 */
	Oauth getOne(String type, String thirdPartyId);

	/**
	 * 通过OAUTH类型与第三方OAUTH ID获取OAUTH信息.
	 *
	 * @param type
	 *            OAUTH类型
	 * @param thirdPartyId
	 *            第三方OAUTH ID
	 * @return OAUTH信息 Optional 对象
	 */
	default Optional<Oauth> getOneOptional(String type, String thirdPartyId) {
		// Any null from getOne becomes Optional.empty(), so callers of this method never receive
		// null themselves.
		return Optional.ofNullable(getOne(type, thirdPartyId));
	}

	/**
	 * 查询OAUTH对象信息.
	 *
	 * @param searchParams
	 *            search params
	 * @return OAUTH信息集合及分页信息
	 */
	ListObject<Oauth> selectPage(OauthSearchParams searchParams);

	/**
	 * 查询OAUTH对象信息.
	 *
	 * @param searchParams
	 *            search params
	 * @return OAUTH信息集合
	 */
	Collection<Oauth> selectAll(OauthSearchParams searchParams);

	/**
	 * 绑定oauth.
	 *
	 * @param userId
	 *            用户ID
	 * @param type
	 *            绑定类型
	 * @param thirdPartyId
	 *            第三方ID
	 */
	void bind(Long userId, String type, String thirdPartyId);

	/**
	 * 解绑oauth.
	 *
	 * @param searchParams
	 *            search params
	 */
	void unbind(OauthSearchParams searchParams);
}
