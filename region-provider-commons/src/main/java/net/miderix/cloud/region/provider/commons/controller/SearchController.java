/*
 * Geocodes an address under the /commons/search path by implementing SearchApi and passing each
 * address to SearchService, which builds the GeocoderResult.
 */
package net.miderix.cloud.region.provider.commons.controller;

import io.swagger.v3.oas.annotations.tags.Tag;

import net.miderix.cloud.region.core.api.SearchApi;
import net.miderix.cloud.region.core.entity.GeocoderResult;
import net.miderix.cloud.region.service.service.SearchService;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 搜索API.
 */
@Tag(name = "lbs搜索服务")
@RestController("/commons/search")
@RequestMapping("/commons/search")
public class SearchController implements SearchApi {

    private final SearchService searchService;

    public SearchController(SearchService searchService) {
        this.searchService = searchService;
    }

    @Override
    public GeocoderResult geocoder(String address) {
        // The controller does no checks or changes, so a null or empty address reaches the service
        // as given.
        return searchService.geocoder(address);
    }
}
