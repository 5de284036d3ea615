package com.pelmevex.app70702.entity.my;

import java.io.Serializable;

public class PrivateStatusEntity implements Serializable {
    public static class Data implements Serializable {
    }
}
