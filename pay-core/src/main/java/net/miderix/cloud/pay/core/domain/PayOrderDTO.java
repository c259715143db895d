/*
 * Order state that both notify controllers build from a verified payment notice and publish; the
 * tests read it back as JSON.
 */
package net.miderix.cloud.pay.core.domain;

import java.time.LocalDateTime;

import io.swagger.v3.oas.annotations.media.Schema;
import lombok.Data;

/**
 * 支付订单状态, as a payment notification reports it.
 */
@Data
@Schema(name = "PayOrderDTO", description = "支付订单")
public class PayOrderDTO {

    @Schema(description = "商户订单号")
    private String orderNo;

    @Schema(description = "支付平台交易号")
    private String transactionNo;

    /**
     * The amount is in fen, so a notice of 12.34 yuan is stored as 1234.
     */
    @Schema(description = "金额(分)")
    private Long amount;

    @Schema(description = "支付状态")
    private Status status;

    /**
     * Null when the notice carries no payment time.
     */
    @Schema(description = "支付时间")
    private LocalDateTime paidTime;

    /**
     * 支付状态.
     */
    public enum Status {
        /** 等待支付 */
        WAITING,
        /** 已支付 */
        PAID,
        /** 支付失败 */
        FAILED,
        /** 已关闭 */
        CLOSED
    }
}
