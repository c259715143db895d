/*
 * Exposes REST endpoints under /user/smsSendConfig to read, search, add, edit and delete SMS send
 * configurations, each one identified by a template key plus manufacturer id pair. Every call goes
 * through SmsSendConfigService, and entities are turned into DTOs before they are returned.
 * Lookups by the key pair pass through findOne0, which throws SendConfigInvalidException when
 * nothing matches, so an unknown pair stops edit and delete before any write. The add, edit and
 * delete endpoints also need the NOTIFY_SEND_CONFIG_MANAGER permission key and are recorded by
 * @Log.
 */
package net.miderix.cloud.notify.provider.user.controller;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.security.SecurityRequirement;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.List;

import net.miderix.cloud.commons.util.BeanConvertUtils;
import net.miderix.cloud.core.result.Pageable;
import net.miderix.cloud.log.annotation.Log;
import net.miderix.cloud.notify.core.domain.SmsSendConfigDTO;
import net.miderix.cloud.notify.core.exceptions.SendConfigInvalidException;
import net.miderix.cloud.notify.core.searchparams.SmsSendConfigSearchParams;
import net.miderix.cloud.notify.service.entity.SmsSendConfig;
import net.miderix.cloud.notify.service.service.SmsSendConfigService;
import net.miderix.cloud.user.auth.annotation.HasPermission;

import org.springframework.beans.BeanUtils;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 短信配置
 */
@Tag(name = "短信发送配置")
@RestController("/user/smsSendConfig")
@RequestMapping(value = { "/user/smsSendConfig" })
public class SmsSendConfigController {

    // Sole collaborator for all reads and writes, injected through the constructor.
    private final SmsSendConfigService service;

    /**
     * 构造方法
     *
     * @param service
     *            SmsSendConfigService SendConfig实体读写服务
     */
    public SmsSendConfigController(SmsSendConfigService service) {
        this.service = service;
    }

    /**
     * 查询单个配置
     *
     * @param templateKey
     *            模板ID
     * @param manufacturerId
     *            厂商ID
     * @return 查询结果
     */
    @Operation(description = "查询单个配置", security = @SecurityRequirement(name = "Authorization"))
    @GetMapping(value = { "/{templateKey}/{manufacturerId}" })
    public SmsSendConfigDTO findOne(
            @Parameter(name = "模板ID", required = true) @PathVariable String templateKey,
            @Parameter(name = "厂商ID", required = true) @PathVariable String manufacturerId) {
        // Because findOne0 throws when the pair is absent, a missing configuration produces
        // SendConfigInvalidException rather than a null body.
        return findOne0(templateKey, manufacturerId).convert();
    }

    /**
     * 根据搜索参数对象搜索结果列表
     *
     * @param searchParams
     *            搜索参数对象
     * @return 搜索结果列表
     */
    @PostMapping(value = "/search/list")
    @Operation(summary = "查询列表", security = @SecurityRequirement(name = "Authorization"))
    public List<SmsSendConfigDTO> selectList(SmsSendConfigSearchParams searchParams) {
        // Unlike selectPage, the search object has no @RequestBody, so Spring binds it from
        // request parameters instead of the JSON body.
        return BeanConvertUtils.toList(service.selectList(searchParams));
    }

    /**
     * 根据搜索参数对象搜索结果分页列表
     *
     * @param searchParams
     *            搜索参数对象
     * @param pageId
     *            分页ID
     * @param pageSize
     *            分页尺寸
     * @return 搜索结果分页列表
     */
    @PostMapping(value = "/search/page")
    @Operation(summary = "查询分页列表", security = @SecurityRequirement(name = "Authorization"))
    public Pageable<SmsSendConfigDTO> selectPage(
            @Parameter(description = "搜索参数对象", required = true)
            @RequestBody SmsSendConfigSearchParams searchParams,
            @Parameter(description = "分页ID") @RequestParam(name = "pageId", defaultValue = "1", required = false) int pageId,
            @Parameter(description = "分页尺寸") @RequestParam(name = "pageSize", defaultValue = "10", required = false) int pageSize) {
        // A request that gives neither parameter asks the service for pageId 1 with pageSize 10.
        return BeanConvertUtils.toPageable(service.selectPage(searchParams, pageId, pageSize));
    }

    /**
     * 添加
     *
     * @param dto
     *            对象信息
     * @return 保存后的对象信息
     */
    @Log(value = "添加短信发送配置")
    @HasPermission(value = "hasKey(NOTIFY_SEND_CONFIG_MANAGER)")
    @Operation(description = "添加", security = @SecurityRequirement(name = "Authorization"))
    @PostMapping
    public SmsSendConfigDTO save(@Parameter(name = "对象数据", required = true) @RequestBody SmsSendConfigDTO dto) {
        SmsSendConfig entity = new SmsSendConfig();
        // Copies each property whose name and type match from the DTO into the fresh entity, so
        // any key values come from the request body rather than the path.
        BeanUtils.copyProperties(dto, entity);

        // Nothing here checks whether the pair already exists before inserting.
        service.insert(entity);

        // Converts the entity as it stands after insert, without reading it back from storage.
        return entity.convert();
    }

    /**
     * 编辑
     *
     * @param templateKey
     *            模板ID
     * @param manufacturerId
     *            厂商ID
     * @param dto
     *            对象信息
     * @return 保存后的对象信息
     */
    @Log(value = "编辑短信发送配置")
    @HasPermission(value = "hasKey(NOTIFY_SEND_CONFIG_MANAGER)")
    @Operation(description = "编辑", security = @SecurityRequirement(name = "Authorization"))
    @PutMapping("/{templateKey}/{manufacturerId}")
    public SmsSendConfigDTO update(
            @Parameter(name = "模板ID", required = true) @PathVariable String templateKey,
            @Parameter(name = "厂商ID", required = true) @PathVariable String manufacturerId,
            @Parameter(name = "对象数据", required = true) @RequestBody SmsSendConfigDTO dto) {
        // Loading first both confirms that the pair exists and keeps every stored field that the
        // update does not touch.
        SmsSendConfig entity = findOne0(templateKey, manufacturerId);

        // Only these three fields are taken from the body, so key fields or anything else in the
        // DTO are ignored and the path pair cannot be changed here.
        entity.setManufacturerTemplateId(dto.getManufacturerTemplateId());
        entity.setEnabled(dto.getEnabled());
        entity.setParams(dto.getParams());

        service.updateById(entity);
        // Re-reads after the write so the response shows what storage now holds, not the in-memory
        // entity.
        return findOne0(templateKey, manufacturerId).convert();
    }

    /**
     * 删除
     *
     * @param templateKey
     *            模板ID
     * @param manufacturerId
     *            厂商ID
     */
    @Log(value = "删除短信发送配置")
    @HasPermission(value = "hasKey(NOTIFY_SEND_CONFIG_MANAGER)")
    @Operation(description = "删除", security = @SecurityRequirement(name = "Authorization"))
    @DeleteMapping("/{templateKey}/{manufacturerId}")
    public void delete(
            @Parameter(name = "模板ID", required = true) @PathVariable String templateKey,
            @Parameter(name = "厂商ID", required = true) @PathVariable String manufacturerId) {
        // The result is discarded; the call is made only so that an unknown pair raises
        // SendConfigInvalidException before the delete runs.
        findOne0(templateKey, manufacturerId);
        service.deleteById(templateKey, manufacturerId);
    }

    private SmsSendConfig findOne0(String templateKey, String manufacturerId) {
        // Looks up by the composite key and turns an empty Optional into
        // SendConfigInvalidException.
        return service.selectByIdOptional(templateKey, manufacturerId).orElseThrow(SendConfigInvalidException::new);
    }
}
