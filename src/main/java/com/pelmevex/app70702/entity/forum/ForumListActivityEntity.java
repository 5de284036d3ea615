/*
 * Nests DataEntity, which in turn nests SortEntity and ThreadEntity. All four are empty
 * Serializable classes, and because they are static they hold no reference to an outer instance.
 */
package com.pelmevex.app70702.entity.forum;

import java.io.Serializable;

public class ForumListActivityEntity implements Serializable {
    public static class DataEntity implements Serializable {
        public static class SortEntity implements Serializable {
        }

        /** A thread of the forum list; MyApplication keeps the replies whose image upload failed. */
        public static class ThreadEntity implements Serializable {
        }
    }
}
