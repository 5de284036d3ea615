/*
 * Wraps a single string result in DataBean. An unfilled DataBean returns null rather than an empty
 * string from getUser_err_str, so an all-clear check should cover both null and empty.
 */
package com.pelmevex.app70702.entity.chat;

import java.io.Serializable;

public class CheckChatPrivacyEntity implements Serializable {
    /** The chat privacy check: user_err_str names whom no message may go to, empty when all may. */
    public static class DataBean implements Serializable {
        private String user_err_str;

        public String getUser_err_str() {
            return user_err_str;
        }

        public void setUser_err_str(String user_err_str) {
            this.user_err_str = user_err_str;
        }
    }
}
