/*
 * Represents an administrative district as returned by the location service, with its id, names
 * and coordinates. The JSON key fullname maps to fullName.
 */
package net.miderix.cloud.region.service.domain;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 位置服务行政区划.
 */
@Data
public class District {

    private Long id;

    private String name;

    @JsonProperty("fullname")
    private String fullName;

    private Location location;

    /**
     * 坐标.
     */
    @Data
    public static class Location {

        private BigDecimal lat;

        private BigDecimal lng;
    }
}
