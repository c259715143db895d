package net.miderix.cloud.searchparams;

import io.swagger.v3.oas.annotations.media.Schema;

/**
 * Base of search params of ordered entities: results come by ascending {@code orderNum} after any indexed order.
 */
public class OrderlySearchParams extends OrderSearchParams {

    @Schema(description = "排序号排序方式")
    @Column(name = "orderNum")
    private OrderByType orderNumOrderByType = OrderByType.ASC;

    public OrderByType getOrderNumOrderByType() {
        return orderNumOrderByType;
    }

    public void setOrderNumOrderByType(OrderByType orderNumOrderByType) {
        this.orderNumOrderByType = orderNumOrderByType;
    }
}
