/*
 * Hands out sequence values under /inside/sequence. It pairs BaseApi's generic endpoints with the
 * single and batch next-value calls of SequenceApi. Both calls pass straight through to the
 * SequenceService that the constructor gives to BaseApi.
 */
package net.miderix.cloud.resource.provider.inside.controller;

import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.List;

import net.miderix.cloud.resource.core.api.SequenceApi;
import net.miderix.cloud.resource.core.domain.SequenceDTO;
import net.miderix.cloud.resource.core.searchparams.SequenceSearchParams;
import net.miderix.cloud.resource.service.entity.Sequence;
import net.miderix.cloud.resource.service.service.SequenceService;
import net.miderix.cloud.server.api.rest.controller.BaseApi;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 序列
 *
 */
@RestController("/inside/sequence")
@RequestMapping("/inside/sequence")
@Tag(name = "序列")
public class SequenceController
        extends BaseApi<SequenceDTO, String, SequenceSearchParams, Sequence, SequenceService>
        implements SequenceApi {

    /**
     * 构造方法
     *
     * @param service
     *         服务接口
     */
    public SequenceController(SequenceService service) {
        // Without this, the inherited service field used by getNextValue and getNextValues would
        // have no target.
        super(service);
    }

    /**
     * Returns the next value for the key exactly as the service computes it; this controller adds
     * no caching or checks.
     */
    @Override
    public Long getNextValue(String sequenceKey) {
        return service.getNextValue(sequenceKey);
    }

    /**
     * The size argument goes to the service unchecked, so null, zero or negative sizes are left
     * for the service to handle.
     */
    @Override
    public List<Long> getNextValues(String sequenceKey, Integer size) {
        return service.getNextValues(sequenceKey, size);
    }
}
