/*
 * Exposes a red packet's detail as public fields with no accessors, read and written directly. The
 * receivers sit in a nested list.
 */
package com.pelmevex.app70702.entity.packet;

import java.io.Serializable;
import java.util.List;

/** package/detail-v2's data: a red packet, who sent it, and who received how much. */
public class PacketDetailEntity implements Serializable {
    public String username;
    public String msg;
    public String sum;
    public int num;
    /**
     * Null until set, like every reference field here.
     */
    public List<ReceiverEntity> list;

    /** One who received from the packet: the name, the amount and when. */
    public static class ReceiverEntity implements Serializable {
        public String username;
        public String money;
        public String created_at;
    }
}
