/*
 * One bean serves two answers, so a page answer leaves order_id at 0 while a top-up answer fills
 * it in.
 */
package com.pelmevex.app70702.entity.wallet;

import java.io.Serializable;

/** The top-up page (wallet/charge-index): the balance; a top-up (wallet/recharge) also gives the order to pay. */
public class NewAccountRechargeInfoEntity implements Serializable {
    private String balance;
    /**
     * Stays 0 when the answer carried no order.
     */
    private int order_id;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }
}
