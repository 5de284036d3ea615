/*
 * Public fields throughout. list is null until filled, each Item's uid is an int that defaults to
 * 0, and amount stays a string, so it is shown exactly as sent.
 */
package com.pelmevex.app70702.entity.forum;

import java.io.Serializable;
import java.util.List;

/** A reward ranking (reward/reward-list): who rewarded, with how much and what they said. */
public class RankInfoEntity implements Serializable {
    public List<Item> list;

    public static class Item implements Serializable {
        public int uid;
        public String username;
        public String avatar;
        public String amount;
        public String desc;
    }
}
