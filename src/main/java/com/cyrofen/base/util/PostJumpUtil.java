package com.cyrofen.base.util;

import android.content.Context;
import android.content.Intent;

import com.pelmevex.app70702.util.ActivityNavigator;

/**
 * Opens places inside threads.
 */
public final class PostJumpUtil {
    private PostJumpUtil() {
    }

    /**
     * Opens thread {@code tid} at the reply {@code pid} in the thread screen (the reply's floor
     * number, {@code floorId}, is not needed for that).
     */
    public static void jumpToReplyFloor(Context context, Integer tid, Integer floorId, Integer pid) {
        Intent intent = ActivityNavigator.createSystemPostIntent("" + tid, "" + pid, "1");
        context.startActivity(intent);
    }
}
