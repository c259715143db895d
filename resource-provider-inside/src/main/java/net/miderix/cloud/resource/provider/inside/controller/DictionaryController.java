/*
 * Serves dictionary data under /inside/dictionary. It combines the generic endpoints inherited
 * from BaseApi with the tree query required by DictionaryApi. The injected DictionaryService is
 * handed to BaseApi in the constructor, and tree reads it back to fetch entities before converting
 * them to DTOs.
 */
package net.miderix.cloud.resource.provider.inside.controller;

import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.List;

import net.miderix.cloud.commons.util.BeanConvertUtils;
import net.miderix.cloud.resource.core.api.DictionaryApi;
import net.miderix.cloud.resource.core.domain.DictionaryDTO;
import net.miderix.cloud.resource.core.searchparams.DictionarySearchParams;
import net.miderix.cloud.resource.service.entity.Dictionary;
import net.miderix.cloud.resource.service.service.DictionaryService;
import net.miderix.cloud.server.api.rest.controller.BaseApi;

import org.springframework.lang.Nullable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 字典
 *
 */
@RestController("/inside/dictionary")
@RequestMapping("/inside/dictionary")
@Tag(name = "字典")
public class DictionaryController extends
        BaseApi<DictionaryDTO, String, DictionarySearchParams, Dictionary, DictionaryService>
        implements DictionaryApi {

    /**
     * 构造方法
     *
     * @param service
     *         服务接口
     */
    public DictionaryController(DictionaryService service) {
        // BaseApi keeps this service; tree relies on it through the inherited field.
        super(service);
    }

    /**
     * Both filters are optional request parameters that arrive as null when omitted and pass to
     * the service unchanged, so the service decides what a missing root code or enabled flag
     * means.
     */
    @Override
    public List<DictionaryDTO> tree(@Nullable
    @RequestParam(name = "rootCode", required = false)
    @Parameter(description = "根节点字典编码") String rootCode, @Nullable
                                    @RequestParam(name = "enabled", required = false)
                                    @Parameter(description = "是否已启用") Boolean enabled) {
        // The service yields entities, which BeanConvertUtils.toList maps into the DictionaryDTO
        // list returned to callers.
        return BeanConvertUtils.toList(service.tree(rootCode, enabled));
    }
}
