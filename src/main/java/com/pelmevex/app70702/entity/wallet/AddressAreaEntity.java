package com.pelmevex.app70702.entity.wallet;

import java.io.Serializable;

public class AddressAreaEntity implements Serializable {
    public static class AddressAreaData implements Serializable {
    }
}
