/*
 * Serves template endpoints under /user/template on top of the generic BaseController, which
 * supplies the shared save, find and delete flow. This class supplies the error for a missing
 * template and forces the path key onto copied entities. It also adds permission and logging
 * annotations to writes, limits which fields an edit may change, and adds an Excel export of the
 * search results.
 */
package net.miderix.cloud.notify.provider.user.controller;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.security.SecurityRequirement;
import io.swagger.v3.oas.annotations.tags.Tag;

import net.miderix.cloud.excel.ExcelUtils;
import net.miderix.cloud.log.annotation.Log;
import net.miderix.cloud.notify.core.domain.TemplateDTO;
import net.miderix.cloud.notify.core.exceptions.TemplateInvalidException;
import net.miderix.cloud.notify.core.searchparams.TemplateSearchParams;
import net.miderix.cloud.notify.provider.user.excel.TemplateExcelExport;
import net.miderix.cloud.notify.service.entity.Template;
import net.miderix.cloud.notify.service.service.TemplateService;
import net.miderix.cloud.server.rest.controller.BaseController;
import net.miderix.cloud.user.auth.annotation.HasPermission;
import net.miderix.commons.exception.ApplicationException;

import org.springframework.http.HttpEntity;
import org.springframework.lang.Nullable;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 模板实体--Controller
 */
@Tag(name = "模板")
@RestController("/user/template")
@RequestMapping(value = { "/user/template" })
public class TemplateController
        extends BaseController<TemplateDTO, Template, TemplateService, TemplateSearchParams, String> {

    // Gives BaseController TemplateInvalidException as this controller's ApplicationException.
    @Override
    public ApplicationException nullPointException() {
        return new TemplateInvalidException();
    }

    @Override
    public void copyProperties(TemplateDTO dto, Template entity, @Nullable String key) {
        // Runs the base copy first so that the key assignment below overrides any templateKey
        // copied from the DTO.
        super.copyProperties(dto, entity, key);

        // The key may be null; only a non-null key is written onto the entity.
        if (key != null) {
            entity.setTemplateKey(key);
        }
    }

    /**
     * 添加
     *
     * @param dto 对象信息
     * @return 保存后的对象信息
     */
    @Override
    @Log(value = "添加模板")
    @HasPermission(value = "hasKey(NOTIFY_TEMPLATE_MANAGER)")
    public TemplateDTO save(TemplateDTO dto) {
        // Same behaviour as the base class; the override exists to attach the log and
        // NOTIFY_TEMPLATE_MANAGER permission annotations.
        return super.save(dto);
    }

    /**
     * 编辑
     *
     * @param id  对象ID
     * @param dto 对象信息
     * @return 保存后的对象信息
     */
    @Override
    @Log(value = "编辑模板")
    @HasPermission(value = "hasKey(NOTIFY_TEMPLATE_MANAGER)")
    public TemplateDTO update(String id, TemplateDTO dto) {
        Template entity = findOne0(id);

        // Only these four fields are taken from the body; templateKey and any other DTO properties
        // are ignored.
        entity.setTemplateName(dto.getTemplateName());
        entity.setSubject(dto.getSubject());
        entity.setTemplateContent(dto.getTemplateContent());
        entity.setEnabled(dto.getEnabled());

        getService().updateById(entity);

        // Runs the base class post-update hook once the entity has been stored.
        afterUpdate(entity, dto);

        // Re-reads so the response reflects stored state after the update.
        return findOne0(id).convert();
    }

    /**
     * 删除
     *
     * @param id    对象ID
     * @param force 强制删除
     */
    @Override
    @Log(value = "删除模板")
    @HasPermission(value = "hasKey(NOTIFY_TEMPLATE_MANAGER)")
    public void delete(String id, Boolean force) {
        // Delegates unchanged; overridden only to add logging and the permission check.
        super.delete(id, force);
    }

    /**
     * 导出Excel
     *
     * @param searchParams
     *            搜索参数
     * @return Excel数据流
     */
    @Log(value = "导出模板列表")
    @Operation(description = "导出Excel", security = @SecurityRequirement(name = "Authorization"))
    @GetMapping(value = { "/exportExcel" })
    public HttpEntity<byte[]> exportExcel(TemplateSearchParams searchParams) {
        // Applies the beforeFind hook to the search parameters before querying.
        beforeFind(searchParams);
        // selectList is unpaged, so the export holds every matching row; the millisecond timestamp
        // gives repeated exports distinct file names.
        return ExcelUtils.exportExcel(getService().selectList(searchParams), TemplateExcelExport.class,
                "Template-" + System.currentTimeMillis());
    }
}
