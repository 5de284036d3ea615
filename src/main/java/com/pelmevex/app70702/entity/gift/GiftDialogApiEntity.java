/*
 * Holds a gift list and a gold count, each behind a plain getter and setter that neither copy nor
 * check the value.
 */
package com.pelmevex.app70702.entity.gift;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Reply of gift/dialog: the gifts that can be given, and the giver's gold balance.
 */
public class GiftDialogApiEntity implements Serializable {
    /**
     * Starts as an empty ArrayList, so getGifts returns a non-null list until setGifts stores
     * something else, null included.
     */
    private List<GiftDialogEntity> gifts = new ArrayList<>();
    private int gold;

    public List<GiftDialogEntity> getGifts() {
        return gifts;
    }

    public void setGifts(List<GiftDialogEntity> gifts) {
        this.gifts = gifts;
    }

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }
}
