/*
 * Holds one entry of the user's asset balance ledger as a serializable bean. Setters fill its
 * fields and getters read them back. The outer class only namespaces the nested data type.
 */
package com.pelmevex.app70702.entity.my;

import java.io.Serializable;

public class MyAssetBalanceEntity implements Serializable {
    /** One line of the balance ledger: what it was, the signed amount ("-" for a debit), when, the balance after it; id > 0 has a detail page. */
    public static class MyAssetBalanceData implements Serializable {
        private int id;
        private String title;
        private String amount;
        private String date;
        private String balance;
        private String tips;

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
            // A null amount reads as the empty string, so callers can use string methods on it
            // without a null check. The other string getters pass null through unchanged.
            return amount == null ? "" : amount;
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

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }
    }
}
