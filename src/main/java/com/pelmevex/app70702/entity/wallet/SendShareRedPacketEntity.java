package com.pelmevex.app70702.entity.wallet;

import java.io.Serializable;

public class SendShareRedPacketEntity implements Serializable {
    public static class DataEntity implements Serializable {
    }
}
