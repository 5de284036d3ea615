/*
 * Static holder of the most recent like answer; each onThumbsUp replaces it, and it is null until
 * the first one.
 */
package util;

import com.pelmevex.app70702.entity.forum.ThumbsUpEntity;

/** The last like answer of a thread (its thumbs-up counts), for the screens that show it again. */
public final class PaiStore {
    private static ThumbsUpEntity lastThumbsUp;

    private PaiStore() {
    }

    public static void onThumbsUp(ThumbsUpEntity entity) {
        lastThumbsUp = entity;
    }

    public static ThumbsUpEntity getLastThumbsUp() {
        return lastThumbsUp;
    }
}
