package com.pelmevex.app70702.entity.infoflowmodule;

import java.io.Serializable;

public class InfoFlowPaiEntity implements Serializable {
    public static class Reply implements Serializable {
    }
}
