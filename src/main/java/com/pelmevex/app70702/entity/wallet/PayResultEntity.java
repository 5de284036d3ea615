/*
 * Returns the paid order's id with a flag. is_pay starts at 0, so an answer missing that key reads
 * as not paid.
 */
package com.pelmevex.app70702.entity.wallet;

import java.io.Serializable;

public class PayResultEntity implements Serializable {
    /** The answer to paying an order (payment/pay): is_pay 1 once it is paid. */
    public static class PayResultData implements Serializable {
        /**
         * Identifies which order the flag refers to.
         */
        private int order_id;
        private int is_pay;

        public int getOrder_id() {
            return order_id;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public int getIs_pay() {
            return is_pay;
        }

        public void setIs_pay(int is_pay) {
            this.is_pay = is_pay;
        }
    }
}
