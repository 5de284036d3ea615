package com.pelmevex.app70702.entity.wallet;

import java.io.Serializable;

public class PayInfoEntity implements Serializable {
    public static class PayInfoData implements Serializable {
    }
}
