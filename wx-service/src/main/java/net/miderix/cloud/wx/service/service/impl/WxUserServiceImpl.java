/*
 * Stores WeChat users keyed by openId and adds tag filters to the generic search. Both
 * query-wrapper builders pass through tagFilter, which adds a subquery on the tag mapping table
 * for tagId and, separately, for tagIds. When both are given, both conditions must hold.
 * insertBefore requires openId and appId and fills in registry time and the activated flag.
 * deleteAfter removes the deleted user's tag mappings.
 */
package net.miderix.cloud.wx.service.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;

import java.time.LocalDateTime;
import java.util.Collection;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import net.miderix.cloud.searchparams.mybatisplus.QueryWrapperBuilder;
import net.miderix.cloud.server.service.impl.BaseServiceImpl;
import net.miderix.cloud.wx.core.exception.AppIdInvalidException;
import net.miderix.cloud.wx.core.exception.OpenIdInvalidException;
import net.miderix.cloud.wx.core.searchparams.WxUserSearchParams;
import net.miderix.cloud.wx.service.entity.WxUser;
import net.miderix.cloud.wx.service.mapper.WxUserMapper;
import net.miderix.cloud.wx.service.searchparams.UserTagMappingSearchParams;
import net.miderix.cloud.wx.service.service.UserTagMappingService;
import net.miderix.cloud.wx.service.service.WxUserService;
import net.miderix.commons.collection.CollectionUtil;

import org.apache.commons.lang3.StringUtils;
import org.springframework.lang.Nullable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 微信用户服务实现: tagId (有该标签) 与 tagIds (有其中任一标签, 空列表不过滤) 经标签关联表过滤.
 */
@Service
public class WxUserServiceImpl extends BaseServiceImpl<WxUserMapper, WxUser, String, WxUserSearchParams>
        implements WxUserService {

    /**
     * %s is filled with positional placeholders, not with ids. QueryWrapper.apply binds the ids as
     * parameters in place of {0}, {1} and so on.
     */
    private static final String TAG_SQL = "`openId` IN (SELECT `openId` FROM `wx_user_tag_mapping` WHERE `tagId` IN (%s))";

    private final UserTagMappingService tagMappingService;

    public WxUserServiceImpl(UserTagMappingService tagMappingService) {
        this.tagMappingService = tagMappingService;
    }

    @Override
    @Nullable
    public WxUser findUser(String appId, String openId) {
        WxUserSearchParams searchParams = new WxUserSearchParams();
        searchParams.setAppId(appId);
        searchParams.setOpenId(openId);
        // Matches on both appId and openId and returns null when nothing matches. The same openId
        // under another app therefore gives null.
        return selectOne(searchParams);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void delete(String appId, String openId) {
        // Deletes only if the user exists under this app; otherwise nothing happens.
        findUserOptional(appId, openId).ifPresent(user -> deleteById(user.getOpenId(), true));
    }

    @Override
    public QueryWrapper<WxUser> getQueryWrapper(@Nullable WxUserSearchParams searchParams) {
        return tagFilter(QueryWrapperBuilder.<WxUser>build(searchParams, false).setEntityClass(WxUser.class), searchParams);
    }

    @Override
    public QueryWrapper<WxUser> getQueryWrapperWithSelectMethod(@Nullable WxUserSearchParams searchParams) {
        return tagFilter(QueryWrapperBuilder.<WxUser>build(searchParams, true).setEntityClass(WxUser.class), searchParams);
    }

    private QueryWrapper<WxUser> tagFilter(QueryWrapper<WxUser> wrapper, @Nullable WxUserSearchParams searchParams) {
        if (searchParams != null && searchParams.getTagId() != null) {
            // A single tagId needs one placeholder. For example, tagId 7 becomes `tagId` IN ({0})
            // with 7 bound.
            wrapper.apply(String.format(TAG_SQL, "{0}"), searchParams.getTagId());
        }
        Collection<Long> tagIds = searchParams == null ? null : searchParams.getTagIds();
        if (!CollectionUtil.isEmpty(tagIds)) {
            // One placeholder per id: three ids give "{0},{1},{2}", and the array elements bind to
            // them in order. A user holding several of the tags still matches once, because the
            // filter is an IN subquery.
            String params = IntStream.range(0, tagIds.size()).mapToObj(i -> "{" + i + "}").collect(Collectors.joining(","));
            wrapper.apply(String.format(TAG_SQL, params), tagIds.toArray());
        }
        return wrapper;
    }

    @Override
    protected void insertBefore(WxUser user) {
        if (StringUtils.isBlank(user.getOpenId())) {
            throw new OpenIdInvalidException();
        }
        if (StringUtils.isBlank(user.getAppId())) {
            throw new AppIdInvalidException();
        }
        // Registry time and activated are filled only when absent, so callers can set either one
        // in advance.
        if (user.getRegistryTime() == null) {
            user.setRegistryTime(LocalDateTime.now());
        }
        if (user.getActivated() == null) {
            user.setActivated(false);
        }
    }

    @Override
    protected void deleteAfter(WxUser user) {
        // Mapping rows are matched by openId alone.
        UserTagMappingSearchParams searchParams = new UserTagMappingSearchParams();
        searchParams.setOpenId(user.getOpenId());
        tagMappingService.delete(searchParams);
    }
}
