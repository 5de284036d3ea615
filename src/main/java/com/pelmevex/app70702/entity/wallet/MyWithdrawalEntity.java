package com.pelmevex.app70702.entity.wallet;

import java.io.Serializable;

public class MyWithdrawalEntity implements Serializable {
    public static class MyWithdrawalData implements Serializable {
    }
}
