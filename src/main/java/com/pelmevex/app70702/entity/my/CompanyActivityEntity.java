package com.pelmevex.app70702.entity.my;

import java.io.Serializable;

public class CompanyActivityEntity implements Serializable {
    public static class DataEntity implements Serializable {
    }
}
