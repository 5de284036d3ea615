package com.qianfan.qfim.db.dbhelper.model.im;

/**
 * One chat message as the IM store keeps it.
 */
public class QfMessage {
    /** When the message was sent, in milliseconds since the epoch. */
    private long send_time;

    public long getSend_time() {
        return send_time;
    }

    public void setSend_time(long send_time) {
        this.send_time = send_time;
    }
}
