/*
 * The outer class has no fields and only nests Data, which pairs a host string with a list of
 * avatar file names. Nothing here joins host and a name into an address or checks the list, which
 * is null until set.
 */
package com.pelmevex.app70702.entity.login;

import java.io.Serializable;
import java.util.List;

public class UserDefaultAvatarEntity implements Serializable {
    /** The site's default avatars for a gender: their file names (what user/update takes), read back under host. */
    public static class Data implements Serializable {
        private String host;
        private List<String> avatars;

        public String getHost() {
            return host;
        }

        public void setHost(String host) {
            this.host = host;
        }

        public List<String> getAvatars() {
            return avatars;
        }

        public void setAvatars(List<String> avatars) {
            this.avatars = avatars;
        }
    }
}
