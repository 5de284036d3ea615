package com.pelmevex.app70702.entity.pai;

import java.io.Serializable;

public class TopicEntity implements Serializable {
    public static class DataEntity implements Serializable {
    }
}
