/*
 * Carries the server's answer about a red packet as a serializable bean holding a status code and
 * a message.
 */
package com.pelmevex.app70702.entity.packet;

import java.io.Serializable;

public class ReceiveRedPacketEntity implements Serializable {
    /** The state of a red packet asked for: its status and the server's message about it. */
    public static class DataBean implements Serializable {
        /**
         * An int code whose meanings come from the server; it reads 0 when never set.
         */
        private int status;
        private String msg;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }
}
