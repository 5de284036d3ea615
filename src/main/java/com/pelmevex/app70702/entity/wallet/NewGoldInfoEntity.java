/*
 * gold and ratio are ints while balance is text. Gold for an amount is ratio times yuan: for
 * example, ratio 10 and 5 yuan give 50 gold.
 */
package com.pelmevex.app70702.entity.wallet;

import java.io.Serializable;

/** Buying gold (wallet/gold-index): the balance, the gold held, its name and how much gold one yuan buys. */
public class NewGoldInfoEntity implements Serializable {
    private String balance;
    private int gold;
    private String gold_name;
    /**
     * 0 when never set, which makes any gold amount computed from it 0.
     */
    private int ratio;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public String getGold_name() {
        return gold_name;
    }

    public void setGold_name(String gold_name) {
        this.gold_name = gold_name;
    }

    public int getRatio() {
        return ratio;
    }

    public void setRatio(int ratio) {
        this.ratio = ratio;
    }
}
