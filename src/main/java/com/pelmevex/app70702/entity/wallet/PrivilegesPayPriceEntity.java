package com.pelmevex.app70702.entity.wallet;

import java.io.Serializable;

public class PrivilegesPayPriceEntity implements Serializable {
    public static class PriceData implements Serializable {
    }
}
