/*
 * Holds an account-deletion agreement as a serializable bean. The nested Data type carries the
 * agreement's text and a link to it.
 */
package com.pelmevex.app70702.entity.my;

import java.io.Serializable;

public class PrivateStatusEntity implements Serializable {
    public static class Data implements Serializable {
        /**
         * Both fields keep the server's key names and are returned exactly as set, so either may
         * be null.
         */
        private String delete_user_agreement;
        private String delete_user_agreement_link;

        public String getDelete_user_agreement() {
            return delete_user_agreement;
        }

        public void setDelete_user_agreement(String delete_user_agreement) {
            this.delete_user_agreement = delete_user_agreement;
        }

        public String getDelete_user_agreement_link() {
            return delete_user_agreement_link;
        }

        public void setDelete_user_agreement_link(String delete_user_agreement_link) {
            this.delete_user_agreement_link = delete_user_agreement_link;
        }
    }
}
