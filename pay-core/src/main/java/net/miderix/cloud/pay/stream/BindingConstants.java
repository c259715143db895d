package net.miderix.cloud.pay.stream;

import java.util.Map;

/**
 * 绑定定义常量.
 */
public interface BindingConstants {

    /**
     * 支付订单状态变更通道名前缀.
     */
    String NAME_PREFIX_PAY_ORDER_STATUS_CHANGE = "payOrderStatusChange";

    /**
     * 合并支付订单状态变更通道名前缀.
     */
    String NAME_PREFIX_MULTI_PAY_ORDER_STATUS_CHANGE = "multiPayOrderStatusChange";

    /**
     * 支付订单状态变更通道名.
     */
    String BINDING_DESTINATION_PAY_ORDER_STATUS_CHANGE = "pay.order.status.change";

    /**
     * 合并支付订单状态变更通道名.
     */
    String BINDING_DESTINATION_MULTI_PAY_ORDER_STATUS_CHANGE = "multi.pay.order.status.change";

    /**
     * 绑定目标.
     */
    Map<String, String> BINDING_DESTINATIONS = Map.of(
            NAME_PREFIX_PAY_ORDER_STATUS_CHANGE, BINDING_DESTINATION_PAY_ORDER_STATUS_CHANGE,
            NAME_PREFIX_MULTI_PAY_ORDER_STATUS_CHANGE, BINDING_DESTINATION_MULTI_PAY_ORDER_STATUS_CHANGE);
}
