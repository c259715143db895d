package net.miderix.cloud.server.rest.controller;

import org.springframework.lang.Nullable;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Write endpoints of {@link BaseController}, declared here so that overrides without annotations keep them.
 *
 * @param <D> DTO type
 * @param <ID> id type
 * @param <Q> search params type
 */
public interface CrudRestApi<D, ID, Q> extends FindRestApi<D, ID, Q> {

    @PostMapping
    D save(@RequestBody D dto);

    @PutMapping("/{id}")
    D update(@PathVariable("id") ID id, @RequestBody D dto);

    @DeleteMapping("/{id}")
    void delete(@PathVariable("id") ID id, @Nullable @RequestParam(name = "force", required = false) Boolean force);
}
