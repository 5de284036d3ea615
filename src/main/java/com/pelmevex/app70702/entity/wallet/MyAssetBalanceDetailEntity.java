/*
 * Amounts and the balance are kept as text, so the sign and decimals arrive already formatted and
 * no arithmetic happens here.
 */
package com.pelmevex.app70702.entity.wallet;

import java.io.Serializable;

/** One bill (wallet/bill-info): what it was, the signed amount, when, the balance after it. */
public class MyAssetBalanceDetailEntity implements Serializable {
    /**
     * An int, 0 when never set.
     */
    private int id;
    private String title;
    /**
     * Parse it before adding amounts; this class offers no numeric form.
     */
    private String amount;
    /**
     * The date is shown as given; no date type is used.
     */
    private String date;
    private String balance;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }
}
