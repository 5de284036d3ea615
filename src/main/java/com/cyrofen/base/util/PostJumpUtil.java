/*
 * Builds thread-screen intents through ActivityNavigator and report URLs for a web view. All four
 * report methods go through openReport, which appends type, id and uid as query parameters to the
 * configured report URL. reportUser passes the user id as both id and uid.
 */
package com.cyrofen.base.util;

import android.content.Context;
import android.content.Intent;

import com.pelmevex.app70702.util.ActivityNavigator;

import config.UrlConfig;

/**
 * Opens places inside threads, and the site's report page for content or users.
 */
public final class PostJumpUtil {
    private PostJumpUtil() {
    }

    /**
     * Opens thread {@code tid} at the reply {@code pid} in the thread screen (the reply's floor
     * number, {@code floorId}, is not needed for that).
     */
    public static void jumpToReplyFloor(Context context, Integer tid, Integer floorId, Integer pid) {
        // Concatenating with an empty string turns the Integer ids into their decimal text,
        // because createSystemPostIntent takes strings.
        Intent intent = ActivityNavigator.createSystemPostIntent("" + tid, "" + pid, "1");
        context.startActivity(intent);
    }

    /** Reports thread {@code tid} of the author {@code authorId}. */
    public static void reportThread(Context context, int tid, int authorId) {
        openReport(context, "thread", tid, authorId);
    }

    /** Reports the information item {@code id} of the user {@code uid}. */
    public static void reportInfo(Context context, int id, int uid) {
        openReport(context, "info", id, uid);
    }

    /** Reports the user {@code uid} (their home page). */
    public static void reportUser(Context context, int uid) {
        openReport(context, "user", uid, uid);
    }

    /** Reports the content of the user {@code uid} shown on page {@code id} (a shop's page). */
    public static void reportUserContent(Context context, int id, int uid) {
        openReport(context, "user_content", id, uid);
    }

    private static void openReport(Context context, String type, int id, int uid) {
        // Example: reportThread(ctx, 12, 34) opens the report URL followed by
        // ?type=thread&id=12&uid=34. Nothing is URL-encoded, and the integers and fixed type words
        // need none.
        ActivityNavigator.openWebView(context, UrlConfig.getUrl(UrlConfig.REPORT) + "?type=" + type + "&id=" + id + "&uid=" + uid, null);
    }
}
