/*
 * Holds the server's reply to making a shared red packet: DataEntity pairs the order id to be paid
 * with a nested PkgEntity that holds the packet's id. Both are plain Serializable holders whose
 * getters and setters do no checks.
 */
package com.pelmevex.app70702.entity.wallet;

import java.io.Serializable;

public class SendShareRedPacketEntity implements Serializable {
    /** A red packet made to be sent: the order to pay and the packet. */
    public static class DataEntity implements Serializable {
        /**
         * Stays 0 until setOrder_id is called.
         */
        private int order_id;
        /**
         * Null until setPkg is called.
         */
        private PkgEntity pkg;

        public int getOrder_id() {
            return order_id;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public PkgEntity getPkg() {
            return pkg;
        }

        public void setPkg(PkgEntity pkg) {
            this.pkg = pkg;
        }

        public static class PkgEntity implements Serializable {
            private int id;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }
        }
    }
}
