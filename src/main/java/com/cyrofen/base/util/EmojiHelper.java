/*
 * A static holder for one Provider. Each lookup reads the volatile field once. With a provider
 * set, it forwards the call; without one, it returns an empty list, an empty map, an empty string
 * or null. setProvider may replace the provider at any time.
 */
package com.cyrofen.base.util;

import com.pelmevex.app70702.emoji.model.Emojicon;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The base library's way to the app's emoji tables and downloaded expressions: the app sets the
 * provider at start-up (MyApplication.initEmojiProvider); before that, nothing is found.
 */
public final class EmojiHelper {
    public interface Provider {
        List<Emojicon> getAllByType(int type);

        Emojicon getEmojiFromName(String content);

        Map<String, Integer> getMapAll();

        String getLocalPath(String emotionName);
    }

    /**
     * volatile, so a provider set on one thread is seen by lookups on other threads.
     */
    private static volatile Provider provider;

    private EmojiHelper() {
    }

    public static void setProvider(Provider p) {
        provider = p;
    }

    public static List<Emojicon> getAllByType(int type) {
        // The field is read into a local once, so a setProvider(null) between the check and the
        // call cannot cause a NullPointerException; the same pattern repeats below.
        Provider p = provider;
        return p == null ? Collections.<Emojicon>emptyList() : p.getAllByType(type);
    }

    public static Emojicon getEmojiFromName(String content) {
        Provider p = provider;
        return p == null ? null : p.getEmojiFromName(content);
    }

    public static Map<String, Integer> getMapAll() {
        Provider p = provider;
        return p == null ? Collections.<String, Integer>emptyMap() : p.getMapAll();
    }

    public static String getLocalPath(String emotionName) {
        Provider p = provider;
        return p == null ? "" : p.getLocalPath(emotionName);
    }
}
