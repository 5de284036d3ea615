package com.pelmevex.app70702.entity.wallet;

import java.io.Serializable;

public class MyWalletDetailEntity implements Serializable {
    public static class MyWalletDetailData implements Serializable {
    }
}
