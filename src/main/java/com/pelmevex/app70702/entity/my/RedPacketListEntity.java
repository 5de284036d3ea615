/*
 * Wraps one activity red packet of the user as a serializable bean. Its name, money and creation
 * time are all kept as the server's strings.
 */
package com.pelmevex.app70702.entity.my;

import java.io.Serializable;

public class RedPacketListEntity implements Serializable {
    /** One of the user's activity red packets (evnelope/user-evnelope): its name, amount and time. */
    public static class RedPacketEntity implements Serializable {
        private String name;
        /**
         * Kept as a string, so any arithmetic on it needs parsing first. The getter returns it
         * exactly as set, null included.
         */
        private String money;
        private String created_at;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }
    }
}
