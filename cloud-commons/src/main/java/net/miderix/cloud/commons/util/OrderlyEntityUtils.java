package net.miderix.cloud.commons.util;

import net.miderix.cloud.commons.Constants;
import net.miderix.cloud.commons.entity.BaseOrderlyEntity;

/**
 * Order number helpers.
 */
public final class OrderlyEntityUtils {

    private OrderlyEntityUtils() {
    }

    /**
     * Gives an entity without an order number the default one.
     */
    public static void setValidOrderNum(BaseOrderlyEntity<?> entity) {
        if (entity.getOrderNum() == null) {
            entity.setOrderNum(Constants.DEFAULT_ORDER_NUM);
        }
    }
}
