package com.pelmevex.app70702.entity.forum;

import java.io.Serializable;

public class SortData implements Serializable {
    public static class DataEntity implements Serializable {
    }
}
