/*
 * Holds only the withdrawable balance as a String in a serializable bean; it is null until set.
 */
package com.pelmevex.app70702.entity.wallet;

import java.io.Serializable;

public class MyWithdrawalEntity implements Serializable {
    /** The withdrawal page (wallet/cash-index): the balance that can be withdrawn, in yuan. */
    public static class MyWithdrawalData implements Serializable {
        private String balance;

        public String getBalance() {
            return balance;
        }

        /**
         * No numeric check happens on set.
         */
        public void setBalance(String balance) {
            this.balance = balance;
        }
    }
}
