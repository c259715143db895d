package net.miderix.cloud.commons.api;

import java.util.List;

import org.springframework.lang.Nullable;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * Read endpoints shared by the inside controllers ({@code BaseApi}) and their Feign clients.
 *
 * @param <D> DTO type
 * @param <ID> id type
 * @param <Q> search params type
 */
public interface Api<D, ID, Q> {

    @Nullable
    @GetMapping("/{id}")
    D selectById(@PathVariable("id") ID id);

    @Nullable
    @PostMapping("/search/one")
    D selectOne(@RequestBody Q searchParams);

    @PostMapping("/search/list")
    List<D> selectList(@RequestBody Q searchParams);
}
