/*
 * Keeps one in-memory tap count per item id in a single lazily created instance. The counts last
 * only as long as the process.
 */
package com.pelmevex.app70702.util;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Counts the taps on feed items by item id (the feed modules call addItem when an entry is
 * opened), so the counts can be read or reported together. The first commit lacks this class.
 */
public class StatisticsUtils {

    /**
     * volatile makes the double-checked lazy creation hand other threads a fully built instance.
     */
    private static volatile StatisticsUtils instance;

    private final Map<Integer, Integer> clicks = new LinkedHashMap<>();

    public static StatisticsUtils getInstance() {
        if (instance == null) {
            synchronized (StatisticsUtils.class) {
                if (instance == null) {
                    instance = new StatisticsUtils();
                }
            }
        }
        return instance;
    }

    /** Records one tap on the item with this id. */
    public synchronized void addItem(int id) {
        // The first tap stores 1 and each later tap adds 1. Ids 7, 7, 9 give {7=2, 9=1}, kept in
        // order of first tap.
        Integer count = clicks.get(id);
        clicks.put(id, count == null ? 1 : count + 1);
    }
}
