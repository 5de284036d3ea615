/*
 * Maps a red-packet record reply onto serializable beans. DataBean holds the list, and each
 * RecordBean holds one packet's sender, sum, message and time as strings. RecordBean is declared
 * beside DataBean rather than inside it, so it can be used on its own.
 */
package com.pelmevex.app70702.entity.packet;

import java.io.Serializable;
import java.util.List;

public class RedPacketShareEntity implements Serializable {
    /** package/record's data: the cash red packets of the record. */
    public static class DataBean implements Serializable {
        /**
         * Returned exactly as set, so it may be null when the reply has no list.
         */
        private List<RecordBean> list;

        public List<RecordBean> getList() {
            return list;
        }

        public void setList(List<RecordBean> list) {
            this.list = list;
        }
    }

    /** One cash red packet: who sent it, the sum, its message and time. */
    public static class RecordBean implements Serializable {
        private String username;
        /**
         * An amount kept as a string, so parse it before any arithmetic.
         */
        private String sum;
        private String msg;
        private String created_at;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getSum() {
            return sum;
        }

        public void setSum(String sum) {
            this.sum = sum;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }
    }
}
