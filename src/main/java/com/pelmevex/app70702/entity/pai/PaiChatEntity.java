/*
 * Carries the server's reply to a greeting as a serializable bean. It holds a message to send on
 * and an optional paid-feature notice.
 */
package com.pelmevex.app70702.entity.pai;

import java.io.Serializable;

public class PaiChatEntity implements Serializable {
    /**
     * The reply to saying hi: the chat message text to send on, if any, and say_hi_alert, a notice
     * that greetings are a paid feature (DatingHiUtil.sayHi then offers the pay page).
     */
    public static class PaiChatData implements Serializable {
        /**
         * Returned exactly as set, so a reply without a message leaves it null.
         */
        private String message;
        private String say_hi_alert;

        public String getSay_hi_alert() {
            return say_hi_alert;
        }

        public void setSay_hi_alert(String say_hi_alert) {
            this.say_hi_alert = say_hi_alert;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
