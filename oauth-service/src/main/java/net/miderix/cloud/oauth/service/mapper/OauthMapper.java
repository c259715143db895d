package net.miderix.cloud.oauth.service.mapper;

import net.miderix.cloud.oauth.service.entity.Oauth;
import net.miderix.cloud.server.mappers.BatchMapper;

/**
 * OauthMapper.
 *
 */
public interface OauthMapper extends BatchMapper<Oauth> {
}
