package com.pelmevex.app70702.entity.infoflowmodule.base;

import java.io.Serializable;

public class ModuleDataEntity implements Serializable {
    public static class DataEntity implements Serializable {
        public static class ExtEntity implements Serializable {
        }
    }
}
