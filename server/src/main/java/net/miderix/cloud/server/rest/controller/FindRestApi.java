package net.miderix.cloud.server.rest.controller;

import java.util.List;

import net.miderix.cloud.core.result.Pageable;

import org.springframework.lang.Nullable;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Read endpoints of {@link BaseFindController}, declared here so that overrides without annotations keep them.
 *
 * @param <D> DTO type
 * @param <ID> id type
 * @param <Q> search params type
 */
public interface FindRestApi<D, ID, Q> {

    /**
     * One entity by id (query parameters fill the search params); absent: the controller's exception.
     */
    @GetMapping("/{id}")
    D selectById(@PathVariable("id") ID id, @Nullable Q searchParams);

    @PostMapping("/search/one")
    D selectOne(@RequestBody Q searchParams);

    @PostMapping("/search/list")
    List<D> selectList(@RequestBody Q searchParams);

    @PostMapping("/search/page")
    Pageable<D> selectPage(@RequestBody Q searchParams,
            @RequestParam(name = "pageId", defaultValue = "1", required = false) int pageId,
            @RequestParam(name = "pageSize", defaultValue = "10", required = false) int pageSize);
}
