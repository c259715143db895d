/*
 * Resolves an IP address to location data, either for an address passed through the IpApi method
 * or for the caller's own address taken from the current request; both routes end in a single
 * IpService.query call.
 */
package net.miderix.cloud.region.provider.commons.controller;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import net.miderix.cloud.commons.ip.IpUtils;
import net.miderix.cloud.region.core.api.IpApi;
import net.miderix.cloud.region.core.domain.IpQueryResult;
import net.miderix.cloud.region.service.service.IpService;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * IP接口类.
 */
@Tag(name = "IP")
@RestController("/commons/ip")
@RequestMapping("/commons/ip")
public class IpController implements IpApi {

    private final IpService ipService;

    public IpController(IpService ipService) {
        this.ipService = ipService;
    }

    @Override
    public IpQueryResult query(String ip) {
        return ipService.query(ip);
    }

    @Operation(description = "查询当前请求ip地址的地理位置信息")
    @GetMapping
    public IpQueryResult query(HttpServletRequest request) {
        // Gets the client address with IpUtils.getIp and calls the String overload, so both
        // lookups share one service path and one result type.
        return query(IpUtils.getIp(request));
    }
}
