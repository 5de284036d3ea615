/*
 * Carries the reply to an avatar update as a serializable bean: the avatar's address and a review
 * flag.
 */
package com.pelmevex.app70702.entity.my;

import java.io.Serializable;

public class ResultUploadAvatarEntity implements Serializable {
    /** The user's avatar after an update, and whether it still waits for review (is_avatar_verify). */
    public static class AvatarEntity implements Serializable {
        private String avatar;
        /**
         * An int flag kept under the server's key name; it reads 0 if never set.
         */
        private int is_avatar_verify;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getIs_avatar_verify() {
            return is_avatar_verify;
        }

        public void setIs_avatar_verify(int is_avatar_verify) {
            this.is_avatar_verify = is_avatar_verify;
        }
    }
}
