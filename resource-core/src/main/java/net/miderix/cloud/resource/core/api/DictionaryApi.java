package net.miderix.cloud.resource.core.api;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;

import java.util.List;

import net.miderix.cloud.commons.api.Api;
import net.miderix.cloud.resource.core.domain.DictionaryDTO;
import net.miderix.cloud.resource.core.searchparams.DictionarySearchParams;

import org.springframework.lang.Nullable;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 字典接口.
 *
 */
public interface DictionaryApi extends Api<DictionaryDTO, String, DictionarySearchParams> {
    /**
     * 查询树形字典结构.
     *
     * @param rootCode
     *            根节点字典编码
     * @param enabled
     *            是否已启用
     * @return List Dictionary Tree DTO
     */
    @GetMapping(value = "/tree")
    @Operation(summary = "查询树形字典结构")
    List<DictionaryDTO> tree(
            @Parameter(description = "根节点字典编码") @RequestParam(name = "rootCode", required = false) @Nullable String rootCode,
            @Parameter(description = "是否已启用") @RequestParam(name = "enabled", required = false) @Nullable Boolean enabled);

}
