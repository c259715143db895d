/*
 * Serves dictionary entries over REST under /commons/dictionary, with the inherited base API and
 * the dictionary service doing the lookups. Single-entry reads pass through afterSelect, which
 * returns the entry only when it exists and is enabled. Searches get their enabled filter forced
 * through the beforeFind override.
 */
package net.miderix.cloud.resource.provider.commons.controller;

import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.List;

import net.miderix.cloud.commons.util.BeanConvertUtils;
import net.miderix.cloud.resource.core.api.DictionaryApi;
import net.miderix.cloud.resource.core.domain.DictionaryDTO;
import net.miderix.cloud.resource.core.exception.DictionaryInvalidException;
import net.miderix.cloud.resource.core.searchparams.DictionarySearchParams;
import net.miderix.cloud.resource.service.entity.Dictionary;
import net.miderix.cloud.resource.service.service.DictionaryService;
import net.miderix.cloud.server.api.rest.controller.BaseApi;

import org.springframework.lang.Nullable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 字典.
 *
 */
@RestController("/commons/dictionary")
@Tag(name = "字典")
@RequestMapping("/commons/dictionary")
public class DictionaryController
        extends BaseApi<DictionaryDTO, String, DictionarySearchParams, Dictionary, DictionaryService>
        implements DictionaryApi {

    /**
     * 构造方法.
     */
    public DictionaryController(DictionaryService service) {
        super(service);
    }

    @Override
    public DictionaryDTO selectById(String id) {
        // The base lookup may yield null, which afterSelect turns into DictionaryInvalidException.
        return afterSelect(super.selectById(id));
    }

    @Override
    public DictionaryDTO selectOne(DictionarySearchParams searchParams) {
        return afterSelect(super.selectOne(searchParams));
    }

    private DictionaryDTO afterSelect(@Nullable DictionaryDTO dictionary) {
        // The null check comes first, so getEnabled is called only on an entry that exists.
        if (dictionary != null && dictionary.getEnabled()) {
            return dictionary;
        }
        // Both a missing entry and a disabled one end here.
        throw new DictionaryInvalidException();
    }

    public List<DictionaryDTO> tree(@Nullable String rootCode, @Nullable Boolean enabled) {
        // The enabled argument is not used. The service tree for rootCode, called with true, is
        // converted to a DTO list.
        return BeanConvertUtils.toList(service.tree(rootCode, true));
    }

    @Override
    protected void beforeFind(DictionarySearchParams searchParams) {
        // Any enabled value the caller supplied is overwritten with true.
        searchParams.setEnabled(true);
    }

}
