package com.pelmevex.app70702.entity.my;

import java.io.Serializable;

public class BlackListEntity implements Serializable {
    public static class BadMan implements Serializable {
    }
}
