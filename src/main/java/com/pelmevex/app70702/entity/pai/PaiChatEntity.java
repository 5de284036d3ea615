package com.pelmevex.app70702.entity.pai;

import java.io.Serializable;

public class PaiChatEntity implements Serializable {
    /** The reply to saying hi: the chat message text to send on, if any. */
    public static class PaiChatData implements Serializable {
        private String message;

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
