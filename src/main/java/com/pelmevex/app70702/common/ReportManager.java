/*
 * Opens the report page in the app's web view, with the reported item named in the query.
 */
package com.pelmevex.app70702.common;

import android.content.Context;

import com.pelmevex.app70702.util.ActivityNavigator;

import config.UrlConfig;

/** Reports go to the site's report page (UrlConfig.REPORT), which names what is reported. */
public class ReportManager {
    /** Reports the reply replyId of user uid under the short post sideId. */
    public static void reportPaiReply(Context context, int sideId, int uid, int replyId) {
        // Example: sideId 3, uid 7 and replyId 5 append ?type=side_reply&id=5&uid=7&side_id=3. The
        // base URL must carry no query of its own for this to stay a single query string.
        ActivityNavigator.openWebView(context, UrlConfig.getUrl(UrlConfig.REPORT) + "?type=side_reply&id=" + replyId + "&uid=" + uid + "&side_id=" + sideId, null);
    }
}
