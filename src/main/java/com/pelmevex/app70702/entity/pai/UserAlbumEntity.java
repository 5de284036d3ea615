/*
 * Describes album pictures as serializable beans, one DataEntity per picture. The outer class has
 * no fields of its own.
 */
package com.pelmevex.app70702.entity.pai;

import java.io.Serializable;

public class UserAlbumEntity implements Serializable {
    /** One picture of a user's album (user/gallery): its id (the next page's last_id) and addresses. */
    public static class DataEntity implements Serializable {
        /**
         * An int, so it defaults to 0 when never set.
         */
        private int id;
        private String url;
        /**
         * A separate address from url; nothing here derives one from the other.
         */
        private String big_url;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getBig_url() {
            return big_url;
        }

        public void setBig_url(String big_url) {
            this.big_url = big_url;
        }
    }
}
