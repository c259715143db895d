/*
 * Holds a geocoding response that Jackson binds from JSON: a coordinate pair plus
 * administrative-division info. Some JSON keys differ from the Java names, so annotations map
 * ad_info to addressInfo and adcode to adCode. Each getter comes from Lombok, and each setter is
 * written out so it can carry the same JSON name.
 */
package net.miderix.cloud.region.core.entity;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.math.BigDecimal;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 正地址解析实体.
 *
 */
@ToString
@EqualsAndHashCode
@Schema(name = "GeocoderResult", description = "地址解析响应结果")
public class GeocoderResult {

	/**
	 * Lombok generates only the getter here; the explicit setter below handles writes.
	 */
	@Getter
	@Schema(description = "定位坐标")
	private Location location;

	/**
	 * The JSON name ad_info on the field makes serialization write the same key that
	 * deserialization reads.
	 */
	@Getter
	@JsonProperty("ad_info")
	@Schema(description = "定位行政区划信息")
	private AddressInfo addressInfo;

	public void setLocation(
			Location location) {
		this.location = location;
	}

	/**
	 * The setter repeats the ad_info name so that incoming JSON under that key is bound to this
	 * field.
	 */
	@JsonProperty("ad_info")
	public void setAddressInfo(
			AddressInfo addressInfo) {
		this.addressInfo = addressInfo;
	}

	/**
	 * 定位坐标.
	 *
	 */
	@Getter
	@Setter
	@ToString
	@EqualsAndHashCode
	@Schema(name = "GeocoderResult_Location", description = "定位坐标")
	public static class Location {

		@Schema(description = "纬度")
		private BigDecimal lng;

		@Schema(description = "经度")
		private BigDecimal lat;
	}

	/**
	 * 定位行政区划信息.
	 *
	 */
	@Getter
	@Setter
	@ToString
	@EqualsAndHashCode
	@Schema(name = "GeocoderResult_AddressInfo", description = "定位行政区划信息")
	public static class AddressInfo {

		/**
		 * Both the field and the setter below use the JSON key adcode, so reads and writes agree.
		 */
		@Schema(description = "行政区划代码")
		@JsonProperty("adcode")
		private Long adCode;

		@JsonProperty("adcode")
		public void setAdCode(Long adCode) {
			this.adCode = adCode;
		}
	}
}
