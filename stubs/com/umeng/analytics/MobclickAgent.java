package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Umeng analytics' MobclickAgent (com.umeng.umsdk:common; its served builds fail this
 * JVM's verifier, "Expecting a stackmap frame"): the events and errors the app reports are kept in
 * memory, in order, instead of being sent to Umeng.
 */
public class MobclickAgent {
    private static final List<Map<String, Object>> events = Collections.synchronizedList(new ArrayList<>());

    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
        Map<String, Object> event = new LinkedHashMap<>();
        event.put("id", eventId);
        if (map != null) {
            event.putAll(map);
        }
        events.add(event);
    }

    public static void reportError(Context context, String error) {
        onEventObject(context, "error", Collections.singletonMap("error", error));
    }

    /** The events reported so far (each with its "id"), oldest first. */
    public static List<Map<String, Object>> getEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }
}
