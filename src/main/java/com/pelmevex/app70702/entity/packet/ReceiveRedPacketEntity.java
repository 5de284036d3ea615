package com.pelmevex.app70702.entity.packet;

import java.io.Serializable;

public class ReceiveRedPacketEntity implements Serializable {
    public static class DataBean implements Serializable {
    }
}
