/*
 * Exposes third-party login records to internal callers under /inside/oauth by delegating every
 * request to the injected OauthService. The two GET handlers look up one record by login type plus
 * either a user id or a third-party identifier, turn an empty result into OauthInvalidException
 * and return the record's convert() output. The two POST handlers take search parameters from the
 * request body and return either a paged ListObject or an unpaged collection, both converted
 * through BeanConvertUtils.
 */
package net.miderix.cloud.oauth.provider.inside.controller;

import io.swagger.v3.oas.annotations.Parameter;

import java.util.Collection;

import net.miderix.cloud.commons.util.BeanConvertUtils;
import net.miderix.cloud.oauth.core.domain.OauthDTO;
import net.miderix.cloud.oauth.core.exception.OauthInvalidException;
import net.miderix.cloud.oauth.core.searchparams.OauthSearchParams;
import net.miderix.cloud.oauth.service.service.OauthService;
import net.miderix.web.result.ListObject;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 第三方登录-服务.
 */
@RestController("/inside/oauth")
@RequestMapping("/inside/oauth")
public class OauthController {

    /**
     * Assigned only by setService, and every handler dereferences it, so an instance built without
     * Spring injection throws NullPointerException on its first request.
     */
    private OauthService service;

    /**
     * 获取第三方登录信息.
     *
     * @param type
     *            类型
     * @param id
     *            用户ID
     * @return 第三方登录信息
     */
    @GetMapping("/{type}/byUserId/{id}")
    public OauthDTO byUserId(@Parameter(description = "type", required = true) @PathVariable String type,
            @Parameter(description = "id", required = true) @PathVariable Long id) {
        // Because id is a Long, the compiler picks the Long overload of getOneOptional; a missing
        // record surfaces as OauthInvalidException instead of a null response.
        return service.getOneOptional(type, id).orElseThrow(OauthInvalidException::new).convert();
    }

    /**
     * 获取第三方登录信息.
     *
     * @param type
     *            类型
     * @param thirdPartyId
     *            第三方标识
     * @return 第三方登录信息
     */
    @GetMapping("/{type}/byThirdPartyId/{thirdPartyId}")
    public OauthDTO byThirdPartyId(@Parameter(description = "type", required = true) @PathVariable String type,
            @Parameter(description = "thirdPartyId", required = true) @PathVariable String thirdPartyId) {
        // The String type of thirdPartyId selects the other getOneOptional overload, so this route
        // searches by third-party identifier, not by user id.
        return service.getOneOptional(type, thirdPartyId).orElseThrow(OauthInvalidException::new).convert();
    }

    /**
     * 查询第三方登录信息列表(分页).
     *
     * @param searchParams
     *            查询参数
     * @return 第三方登录信息列表
     */
    @PostMapping
    public ListObject<OauthDTO> findList(@RequestBody OauthSearchParams searchParams) {
        // Uses the same search parameters as findAll but goes through selectPage, and the result
        // is wrapped in a ListObject instead of a plain collection.
        return BeanConvertUtils.toListObject(service.selectPage(searchParams));
    }

    /**
     * 查询第三方登录信息列表.
     *
     * @param searchParams
     *            查询参数
     * @return 第三方登录信息列表
     */
    @PostMapping("/all")
    public Collection<OauthDTO> findAll(@RequestBody OauthSearchParams searchParams) {
        return BeanConvertUtils.toList(service.selectAll(searchParams));
    }

    /**
     * Setter injection keeps the field assignable outside Spring, for example with a stub service.
     */
    @Autowired
    public void setService(OauthService service) {
        this.service = service;
    }

}
