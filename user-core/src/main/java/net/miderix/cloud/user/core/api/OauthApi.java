/*
 * Declares the internal third-party-login lookups as Spring MVC mappings, and OauthTest calls them
 * both over HTTP and through FeignOauthApi. The type path segment selects the kind of login, and
 * OauthTest uses a fresh type for each test.
 */
package net.miderix.cloud.user.core.api;

import java.util.Collection;

import net.miderix.cloud.oauth.core.domain.OauthDTO;
import net.miderix.cloud.oauth.core.searchparams.OauthSearchParams;
import net.miderix.web.result.ListObject;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 第三方登录API of the user service ({@code /inside/oauth}, served by {@code OauthController}).
 */
public interface OauthApi {

    /**
     * OauthTest shows that a user bound twice yields the later binding, and that an unknown user
     * yields an error body instead of a DTO.
     */
    @GetMapping("/{type}/byUserId/{id}")
    OauthDTO byUserId(@PathVariable("type") String type, @PathVariable("id") Long id);

    @GetMapping("/{type}/byThirdPartyId/{thirdPartyId}")
    OauthDTO byThirdPartyId(@PathVariable("type") String type, @PathVariable("thirdPartyId") String thirdPartyId);

    /**
     * Returns one page selected by the search params, together with total and maxPageId.
     */
    @PostMapping
    ListObject<OauthDTO> findList(@RequestBody OauthSearchParams searchParams);

    /**
     * Returns every match regardless of page size. OauthTest gets two results with a pageSize of
     * 1.
     */
    @PostMapping("/all")
    Collection<OauthDTO> findAll(@RequestBody OauthSearchParams searchParams);
}
