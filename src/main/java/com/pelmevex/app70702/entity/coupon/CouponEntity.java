/*
 * Public fields only. price and end_time are strings stored as sent, with no parsing, and status
 * defaults to 0.
 */
package com.pelmevex.app70702.entity.coupon;

import java.io.Serializable;

/** One coupon of the user's (coupon/history): its name, value, state (2 used, 3 deleted, 4 expired) and end. */
public class CouponEntity implements Serializable {
    public int id;
    public String name;
    public String price;
    public int status;
    public String end_time;
}
