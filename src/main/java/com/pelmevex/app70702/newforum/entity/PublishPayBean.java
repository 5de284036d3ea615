/*
 * Builds the pay notice text for posting from publish_pay_type, the cash and gold amounts, and
 * gold_name.
 */
package com.pelmevex.app70702.newforum.entity;

import java.io.Serializable;

public class PublishPayBean implements Serializable {
    public int publish_pay_type;  /*0 无 1 现金 2 金币 3 现金+金币*/
    public String publish_cash;
    public String publish_golds;
    public String gold_name;

    public String getForumPayName() {
        String showName = "";
        // Type 0 gives "". Types 1 to 3, and any other value, start with the same prefix; an
        // amount is appended only when its string is not exactly "0.00". For example, type 3 with
        // cash "2.00", golds "10", gold_name "G" gives prefix + "2.00元+10G". Type 2 with golds "5"
        // gives prefix + "+5G", since the plus goes before golds in every case.
        if (publish_pay_type == 0) {
            showName = "";
        } else if (publish_pay_type == 1) {
            showName = "在本版发帖需要支付";
            // equals is called on the amount itself, so publish_cash must be non-null for types 1
            // and 3, and publish_golds for types 2 and 3.
            if (!publish_cash.equals("0.00")) {
                showName += publish_cash + "元";
            }

        } else if (publish_pay_type == 2) {
            showName = "在本版发帖需要支付";
            if (!publish_golds.equals("0.00")) {
                showName += "+" + publish_golds + gold_name;
            }

        } else if (publish_pay_type == 3) {
            showName = "在本版发帖需要支付";
            if (!publish_cash.equals("0.00")) {
                showName += publish_cash + "元";

            }
            if (!publish_golds.equals("0.00")) {
                showName += "+" + publish_golds + gold_name;
            }

        } else { /*非以上情况默认选择*/
            showName = "在本版发帖需要支付";
        }
        return showName;
    }
}
