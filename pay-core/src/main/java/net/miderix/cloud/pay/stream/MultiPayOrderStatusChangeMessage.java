package net.miderix.cloud.pay.stream;

import java.util.List;

import lombok.Data;

import net.miderix.cloud.pay.core.domain.PayOrderDTO;

/**
 * 合并支付订单状态变更消息.
 */
@Data
public class MultiPayOrderStatusChangeMessage {

    /**
     * 合并支付单号.
     */
    private String multiOrderNo;

    /**
     * 合并支付包含的订单.
     */
    private List<PayOrderDTO> orders;
}
