/*
 * Wraps a list of Item rows in DataEntity. Each Item holds a username, a gift name and a num
 * count, all as public fields.
 */
package com.pelmevex.app70702.entity.gift;

import java.io.Serializable;
import java.util.List;

public class GiftListEntity implements Serializable {
    /** The gifts given to a post (side/gift-list): who gave how many of which gift. */
    public static class DataEntity implements Serializable {
        /**
         * Null until set, because no empty default is created, so callers must check it before
         * iterating.
         */
        public List<Item> list;
    }

    public static class Item implements Serializable {
        public String username;
        public String name;
        public int num;
    }
}
