/*
 * Holds the result of locating an IP address: the address, its coordinates and its administrative
 * area, bound from JSON by Jackson.
 */
package net.miderix.cloud.region.core.domain;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.math.BigDecimal;

import lombok.Data;

/**
 * IP定位结果.
 */
@Data
@Schema(name = "IpQueryResult", description = "IP定位结果")
public class IpQueryResult {

	@Schema(description = "IP地址")
	private String ip;

	@Schema(description = "定位坐标")
	private Location location;

	/**
	 * Jackson binds the JSON key ad_info to this field. Without the annotation, a key matching the
	 * field name would be expected instead.
	 */
	@JsonProperty("ad_info")
	@Schema(description = "定位行政区划信息")
	private AddressInfo addressInfo;

	/**
	 * 定位坐标.
	 */
	@Data
	@Schema(name = "IpQueryResult_Location", description = "定位坐标")
	public static class Location {

		@Schema(description = "纬度")
		private BigDecimal lat;

		@Schema(description = "经度")
		private BigDecimal lng;
	}

	/**
	 * 定位行政区划信息.
	 */
	@Data
	@Schema(name = "IpQueryResult_AddressInfo", description = "定位行政区划信息")
	public static class AddressInfo {

		@Schema(description = "国家")
		private String nation;

		@Schema(description = "省")
		private String province;

		@Schema(description = "市")
		private String city;

		@Schema(description = "区")
		private String district;

		/**
		 * Jackson reads the lowercase JSON key adcode into this camel-case Long field.
		 */
		@JsonProperty("adcode")
		@Schema(description = "行政区划代码")
		private Long adCode;
	}
}
