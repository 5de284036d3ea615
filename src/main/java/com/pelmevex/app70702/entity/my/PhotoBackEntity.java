/*
 * Carries the server's reply after a dating profile is saved. The serializable bean holds the
 * saved photos, typed by PhotoBackData from the base library, together with a text for sharing.
 */
package com.pelmevex.app70702.entity.my;

import com.cyrofen.base.entity.my.PhotoBackData;

import java.io.Serializable;
import java.util.List;

public class PhotoBackEntity implements Serializable {
    /** The reply to saving a dating profile: every photo as saved, and a text to share it with. */
    public static class DataEntity implements Serializable {
        /**
         * Returned by its getter exactly as set, so it may be null when the reply carries no list.
         */
        private List<PhotoBackData> all_photos;
        private String share_txt;

        public List<PhotoBackData> getAll_photos() {
            return all_photos;
        }

        public void setAll_photos(List<PhotoBackData> all_photos) {
            this.all_photos = all_photos;
        }

        public String getShare_txt() {
            return share_txt;
        }

        public void setShare_txt(String share_txt) {
            this.share_txt = share_txt;
        }
    }
}
