/*
 * Adds rules to the base tag CRUD through its insert, update and delete hooks. Names are trimmed,
 * required and unique; an update must name an existing tag; and deleting a tag deletes all of its
 * user mappings through the mapping service.
 */
package net.miderix.cloud.wx.service.service.impl;

import net.miderix.cloud.server.service.impl.BaseServiceImpl;
import net.miderix.cloud.wx.core.exception.UserTagIdInvalidException;
import net.miderix.cloud.wx.core.exception.UserTagInvalidException;
import net.miderix.cloud.wx.core.exception.UserTagNameInvalidException;
import net.miderix.cloud.wx.core.exception.UserTagNameRepeatException;
import net.miderix.cloud.wx.core.searchparams.UserTagSearchParams;
import net.miderix.cloud.wx.service.entity.UserTag;
import net.miderix.cloud.wx.service.mapper.UserTagMapper;
import net.miderix.cloud.wx.service.searchparams.UserTagMappingSearchParams;
import net.miderix.cloud.wx.service.service.UserTagMappingService;
import net.miderix.cloud.wx.service.service.UserTagService;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * 用户标签服务实现.
 */
@Service
public class UserTagServiceImpl extends BaseServiceImpl<UserTagMapper, UserTag, Long, UserTagSearchParams>
        implements UserTagService {

    private final UserTagMappingService tagMappingService;

    public UserTagServiceImpl(UserTagMappingService tagMappingService) {
        this.tagMappingService = tagMappingService;
    }

    @Override
    protected void insertBefore(UserTag tag) {
        checkName(tag);
    }

    @Override
    protected void updateBefore(UserTag tag) {
        // Checked before the lookup, so selectById never receives null.
        if (tag.getTagId() == null) {
            throw new UserTagIdInvalidException();
        }
        if (selectById(tag.getTagId()) == null) {
            throw new UserTagInvalidException();
        }
        checkName(tag);
    }

    @Override
    protected void deleteAfter(UserTag tag) {
        UserTagMappingSearchParams searchParams = new UserTagMappingSearchParams();
        searchParams.setTagId(tag.getTagId());
        // Only tagId is set, so every mapping of this tag, for all users, is removed.
        tagMappingService.delete(searchParams);
    }

    private void checkName(UserTag tag) {
        // trimToNull makes null, empty and whitespace-only names all invalid.
        String name = StringUtils.trimToNull(tag.getTagName());
        if (name == null) {
            throw new UserTagNameInvalidException();
        }
        UserTagSearchParams searchParams = new UserTagSearchParams();
        searchParams.setTagName(name);
        // Searches by the trimmed name. On insert tagId is null, so any match counts as a repeat.
        // Example: inserting " VIP " when tag 5 is named "VIP" fails, while updating tag 5 to
        // "VIP" finds itself and passes.
        UserTag same = selectOne(searchParams);
        if (same != null && !same.getTagId().equals(tag.getTagId())) {
            throw new UserTagNameRepeatException();
        }
        // The trimmed form is what gets stored, so later name checks compare like with like.
        tag.setTagName(name);
    }
}
