package net.miderix.cloud.resource.core.api;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.security.SecurityRequirement;

import java.util.List;

import net.miderix.cloud.commons.api.Api;
import net.miderix.cloud.resource.core.domain.SequenceDTO;
import net.miderix.cloud.resource.core.searchparams.SequenceSearchParams;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;

/**
 * 序列接口.
 *
 */
public interface SequenceApi extends Api<SequenceDTO, String, SequenceSearchParams> {
    /**
     * 根据序列KEY获取下一个ID.
     *
     * @param sequenceKey
     *            序列KEY
     * @return 下一个ID
     */
    @GetMapping(value = "/{sequenceKey}/nextValue")
    @Operation(summary = "根据序列KEY获取下一个ID", security = @SecurityRequirement(name = "Authorization"))
    Long getNextValue(@Parameter(description = "序列KEY", required = true) @PathVariable("sequenceKey") String sequenceKey);

    /**
     * 根据序列KEY获取ID列表.
     *
     * @param sequenceKey
     *            序列KEY
     * @param size
     *            ID列表长度
     * @return ID列表
     */
    @GetMapping(value = "/{sequenceKey}/nextValues/{size}")
    @Operation(summary = "根据序列KEY获取ID列表", security = @SecurityRequirement(name = "Authorization"))
    List<Long> getNextValues(@Parameter(description = "序列KEY", required = true) @PathVariable("sequenceKey") String sequenceKey,
            @Parameter(description = "ID列表长度", required = true) @PathVariable("size") Integer size);
}
