/*
 * PriceData holds the buyer's name and avatar, the VIP end text and a list of Item offers. The
 * type of each Item decides whether num counts days or times. Both classes are serializable beans
 * with no defaults, so items is null, not empty, when no offers were set.
 */
package com.pelmevex.app70702.entity.wallet;

import java.io.Serializable;
import java.util.List;

public class PrivilegesPayPriceEntity implements Serializable {
    /** The dating VIP shop: who buys (username, avatar), the VIP's end ("" none) and the offers. */
    public static class PriceData implements Serializable {
        private String username;
        private String avatar;
        /**
         * null is not the same as the empty string; check for both.
         */
        private String expire;
        private List<Item> items;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getExpire() {
            return expire;
        }

        public void setExpire(String expire) {
            this.expire = expire;
        }

        public List<Item> getItems() {
            return items;
        }

        public void setItems(List<Item> items) {
            this.items = items;
        }
    }

    /** An offer: type (1 a VIP of num days, 2 num times), its name and price (yuan), as meet/vip-buy takes it. */
    public static class Item implements Serializable {
        private int type;
        /**
         * For example, type 1 with num 30 is a 30-day VIP, and type 2 with num 5 gives five times.
         */
        private int num;
        private String name;
        /**
         * Yuan as text; parse it before summing.
         */
        private String price;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
