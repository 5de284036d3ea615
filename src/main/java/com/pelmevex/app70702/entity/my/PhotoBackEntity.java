package com.pelmevex.app70702.entity.my;

import java.io.Serializable;

public class PhotoBackEntity implements Serializable {
    public static class DataEntity implements Serializable {
    }
}
