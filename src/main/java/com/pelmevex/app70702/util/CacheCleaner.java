/*
 * Collects the keys of stale items in one shared, synchronized set until clear empties it.
 */
package com.pelmevex.app70702.util;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Keeps track of the content whose cached copies went stale while a detail screen was open (a
 * thread that was read, replied to or changed), so lists drop those copies; the screen clears the
 * record when it closes.
 */
public final class CacheCleaner {
    private static final CacheCleaner INSTANCE = new CacheCleaner();
    private final Set<String> staleKeys = new LinkedHashSet<>();

    private CacheCleaner() {
    }

    public static CacheCleaner getInstance() {
        return INSTANCE;
    }

    /**
     * Marks one item's cached copies stale.
     *
     * @param type 1: a thread
     * @param id   the item's id
     * @param fid  the forum it belongs to (may be empty)
     */
    public synchronized void handle(int type, Integer id, String fid) {
        // Example: type 1, id 42 and no forum give "1:42:". Marking the same item again adds
        // nothing, since the set keeps each key once, in the order first marked. A null id appears
        // as "null" in the key.
        staleKeys.add(type + ":" + id + ":" + (fid == null ? "" : fid));
    }

    /** Forgets every mark. */
    public synchronized void clear() {
        staleKeys.clear();
    }
}
