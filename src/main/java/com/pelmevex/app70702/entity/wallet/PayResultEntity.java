package com.pelmevex.app70702.entity.wallet;

import java.io.Serializable;

public class PayResultEntity implements Serializable {
    public static class PayResultData implements Serializable {
    }
}
