/*
 * An outer class and a nested serializable DataEntity, neither with any members.
 */
package com.pelmevex.app70702.entity.gift;

import java.io.Serializable;

public class GiftIncomeEntity implements Serializable {
    public static class DataEntity implements Serializable {
    }
}
