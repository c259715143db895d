/*
 * Serves stored WeChat users over REST, adding tag enrichment, tag assignment, deletion and Excel
 * export on top of a generic find controller. selectById, selectOne and findMap pass their results
 * to afterFind, which, when the search params ask for tags, loads the tag mappings and tag records
 * for those openIds and attaches tags and tag IDs to each DTO in place. setTags replaces one
 * user's mappings by deleting and then inserting inside a transaction, while batchSetTags inserts
 * the cross product of tags and users without deleting first. The class requires the read-only or
 * the manager key, and the write endpoints additionally require the manager key.
 */
package net.miderix.cloud.wx.provider.user.controller;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.security.SecurityRequirement;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import net.miderix.cloud.core.dto.DefaultConvert;
import net.miderix.cloud.excel.ExcelUtils;
import net.miderix.cloud.log.annotation.Log;
import net.miderix.cloud.server.rest.controller.BaseFindController;
import net.miderix.cloud.user.auth.annotation.HasPermission;
import net.miderix.cloud.wx.core.domain.UserTagDTO;
import net.miderix.cloud.wx.core.domain.WxUserDTO;
import net.miderix.cloud.wx.core.exception.WxUserInvalidException;
import net.miderix.cloud.wx.core.searchparams.UserTagSearchParams;
import net.miderix.cloud.wx.core.searchparams.WxUserSearchParams;
import net.miderix.cloud.wx.provider.user.domain.SetTagRequestDTO;
import net.miderix.cloud.wx.provider.user.excel.WxUserExcelExport;
import net.miderix.cloud.wx.service.entity.UserTag;
import net.miderix.cloud.wx.service.entity.UserTagMapping;
import net.miderix.cloud.wx.service.entity.WxUser;
import net.miderix.cloud.wx.service.searchparams.UserTagMappingSearchParams;
import net.miderix.cloud.wx.service.service.UserTagMappingService;
import net.miderix.cloud.wx.service.service.UserTagService;
import net.miderix.cloud.wx.service.service.WxUserService;
import net.miderix.commons.collection.CollectionUtil;
import net.miderix.commons.exception.ApplicationException;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.lang.Nullable;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 微信用户.
 *
 */
@HasPermission("anyKey(WX_USER_READONLY,WX_USER_MANAGER)")
@Tag(name = "微信用户")
@RestController("/user/wxUser")
@RequestMapping("/user/wxUser")
public class WxUserController extends BaseFindController<WxUserDTO, WxUser, WxUserService, WxUserSearchParams, String> {

    private final UserTagService tagService;

    private final UserTagMappingService tagMappingService;


    /**
     * Instantiates a new Wx user controller.
     *
     * @param tagService        the tag service
     * @param tagMappingService the tag mapping service
     */
    public WxUserController(UserTagService tagService, UserTagMappingService tagMappingService) {
        this.tagService = tagService;
        this.tagMappingService = tagMappingService;
    }

    /**
     * Hook from the base controller; here it yields WxUserInvalidException.
     */
    @Override
    public ApplicationException nullPointException() {
        return new WxUserInvalidException();
    }

    @Override
    public WxUserDTO selectById(String id, @Nullable WxUserSearchParams searchParams) {
        // The single result is wrapped in a list so it can reuse afterFind; tags are attached only
        // when searchParams is non-null and asks for them.
        WxUserDTO entity = super.selectById(id, searchParams);
        afterFind(Collections.singletonList(entity), searchParams);
        return entity;
    }

    @Override
    public WxUserDTO selectOne(WxUserSearchParams searchParams) {
        WxUserDTO entity = super.selectOne(searchParams);
        afterFind(Collections.singletonList(entity), searchParams);
        return entity;
    }

    /**
     * Find map map.
     *
     * @param openIds the open ids
     * @return the map
     */
    @Operation(description = "根据openId列表查询用户列表", security = @SecurityRequirement(name = HttpHeaders.AUTHORIZATION))
    @PostMapping("/search/userMapByOpenIds")
    public Map<String, WxUserDTO> findMap(@RequestBody Collection<String> openIds) {
        // An empty input returns an empty map without querying.
        if (openIds.isEmpty()) {
            return Collections.emptyMap();
        }
        WxUserSearchParams searchParams = new WxUserSearchParams();
        searchParams.setOpenIds(openIds);
        // Forcing queryTags makes afterFind always enrich these results.
        searchParams.setQueryTags(true);
        Collection<WxUser> wxUsers = service.selectList(searchParams);
        // The map values are the DTOs that afterFind then mutates, so the returned map carries the
        // tags.
        Map<String, WxUserDTO> result = CollectionUtil.toMap(wxUsers, WxUser::getOpenId, WxUser::convert);
        afterFind(result.values(), searchParams);
        return result;
    }

    @Override
    public void afterFind(Collection<WxUserDTO> users, @Nullable WxUserSearchParams searchParams) {
        // Exits when there are no params or no users, or when queryTags is anything other than
        // TRUE, including null.
        if (searchParams == null || users.isEmpty() || !Objects.equals(Boolean.TRUE, searchParams.getQueryTags())) {
            return;
        }
        Map<String, WxUserDTO> userMap = CollectionUtil.toMap(users, WxUserDTO::getOpenId);
        UserTagMappingSearchParams mappingSearchParams = new UserTagMappingSearchParams();
        mappingSearchParams.setOpenIds(userMap.keySet());
        Collection<UserTagMapping> mappings = tagMappingService.selectList(mappingSearchParams);
        Collection<Long> tagIds = CollectionUtil.toList(mappings, UserTagMapping::getTagId);

        final Map<Long, UserTagDTO> tagMap;
        // With no mappings the tag query is skipped and the map stays empty.
        if (!tagIds.isEmpty()) {
            UserTagSearchParams tagSearchParams = new UserTagSearchParams();
            tagSearchParams.setTagIds(tagIds);
            tagMap = CollectionUtil.toMap(tagService.selectList(tagSearchParams), UserTag::getTagId, DefaultConvert::convert);
        }
        else {
            tagMap = Collections.emptyMap();
        }

        // When no tag records are found, users keep whatever tags and tagIds their DTOs already
        // had.
        if (tagMap.isEmpty()) {
            return;
        }

        // Mappings are grouped per openId; groups whose openId is not in userMap are skipped by
        // the null check below.
        Map<String, List<UserTagMapping>> userTagMappingMap = CollectionUtil.group(mappings, UserTagMapping::getOpenId);
        userTagMappingMap.forEach((openId, userTagMapping) -> {
            WxUserDTO user = userMap.get(openId);
            if (user != null) {
                // Tag IDs with no matching tag record are dropped, so tagIds comes from the tags
                // found: mappings to tags 1, 2 and 3 with tag 3 missing give tags [1,2] and tagIds
                // [1,2].
                Collection<UserTagDTO> userTags = userTagMapping.stream()
                        .map(UserTagMapping::getTagId)
                        .map(tagMap::get)
                        .filter(Objects::nonNull)
                        .collect(Collectors.toList());
                user.setTags(userTags);
                user.setTagIds(CollectionUtil.toList(userTags, UserTagDTO::getTagId));
            }
        });
    }

    /**
     * Delete void.
     *
     * @param appId  the app id
     * @param openId the open id
     */
    @Log("删除用户")
    @HasPermission("hasKey(WX_USER_MANAGER)")
    @Operation(description = "删除用户", security = @SecurityRequirement(name = HttpHeaders.AUTHORIZATION))
    @DeleteMapping("/{appId}/{openId}")
    public void delete(@Parameter(name = "应用ID", required = true) @PathVariable("appId") String appId,
            @Parameter(name = "openId", required = true) @PathVariable String openId) {
        // Deletes by both app ID and openId.
        getService().delete(appId, openId);
    }

    /**
     * Set tags.
     *
     * @param openId  the open id
     * @param request the request
     */
    @Log("设置标签")
    @HasPermission("hasKey(WX_USER_MANAGER)")
    @Operation(description = "设置标签", security = @SecurityRequirement(name = HttpHeaders.AUTHORIZATION))
    @PostMapping("/{openId}/setTags")
    @Transactional(rollbackFor = Exception.class)
    public void setTags(@Parameter(name = "openId", required = true) @PathVariable String openId, @RequestBody SetTagRequestDTO request) {
        Collection<Long> tagIds = request.getTagIds();
        UserTagMappingSearchParams deleteSearchParams = new UserTagMappingSearchParams();
        deleteSearchParams.setOpenId(openId);
        // The delete runs even when tagIds is null or empty, so such a request clears all of the
        // user's tags; the filter is openId only, across apps.
        tagMappingService.delete(deleteSearchParams);

        // Because of the transaction, the delete is rolled back if the insert throws.
        if (!CollectionUtil.isEmpty(tagIds)) {
            Collection<UserTagMapping> mappings = tagIds.stream()
                    .map(tagId -> new UserTagMapping(openId, tagId))
                    .collect(Collectors.toList());
            tagMappingService.replaceBatchInsert(mappings);
        }
    }

    /**
     * Batch set tags.
     *
     * @param request the request
     */
    @Log("批量设置标签")
    @HasPermission("hasKey(WX_USER_MANAGER)")
    @Operation(description = "批量设置标签", security = @SecurityRequirement(name = HttpHeaders.AUTHORIZATION))
    @PostMapping("/batchSetTags")
    public void batchSetTags(@RequestBody SetTagRequestDTO request) {
        Collection<Long> tagIds = request.getTagIds();
        Collection<String> openIds = request.getOpenIds();
        // A missing or empty tag list or user list makes the call a no-op.
        if (CollectionUtil.isEmpty(tagIds) || CollectionUtil.isEmpty(openIds)) {
            return;
        }

        // One mapping per tag and user pair: 3 tags and 4 users give 12 mappings.
        Collection<UserTagMapping> mappings = new ArrayList<>(tagIds.size() * openIds.size());

        for (Long tagId : tagIds) {
            for (String openId : openIds) {
                mappings.add(new UserTagMapping(openId, tagId));
            }
        }

        // Nothing is deleted first, so this call removes none of the users' existing tag mappings.
        tagMappingService.replaceBatchInsert(mappings);
    }

    /**
     * Export excel response entity.
     *
     * @param searchParams the search params
     * @return the response entity
     */
    @Log("导出微信用户列表")
    @Operation(description = "导出Excel", security = @SecurityRequirement(name = HttpHeaders.AUTHORIZATION))
    @GetMapping("/exportExcel")
    public HttpEntity<byte[]> exportExcel(WxUserSearchParams searchParams) {
        // Runs the base class's beforeFind hook on the params before the query; the file name gets
        // a millisecond timestamp suffix.
        beforeFind(searchParams);
        return ExcelUtils.exportExcel(service.selectList(searchParams), WxUserExcelExport.class, "WxUser-" + System.currentTimeMillis());
    }

}
