/*
 * A serializable bean for one order: its int id, its title and its amount as text; the outer class
 * has no fields and only groups PayInfoData.
 */
package com.pelmevex.app70702.entity.wallet;

import java.io.Serializable;

public class PayInfoEntity implements Serializable {
    /** An order to pay (payment/info-for-pay): what it is for and its amount in yuan. */
    public static class PayInfoData implements Serializable {
        /**
         * 0 when never set.
         */
        private int order_id;
        private String title;
        /**
         * Text such as "9.90"; parse it before arithmetic, since no numeric form is kept.
         */
        private String amount;

        public int getOrder_id() {
            return order_id;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }
    }
}
