package com.pelmevex.app70702.entity.my;

import java.io.Serializable;

public class RedPacketListEntity implements Serializable {
    public static class RedPacketEntity implements Serializable {
    }
}
