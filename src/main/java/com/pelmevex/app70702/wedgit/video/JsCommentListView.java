/*
 * Holds a thread's reply count, target id and forum id for callers to read. show opens the
 * thread's reply page, replyUrl, in the app's web view through ActivityNavigator, passing null as
 * the third argument. Each call to show opens the page again.
 */
package com.pelmevex.app70702.wedgit.video;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.pelmevex.app70702.util.ActivityNavigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A thread's replies as the site's reply page (reply_url) shows them, in the web view. */
public class JsCommentListView {
    private final Context context;
    private final String replyUrl;
    public final int replyNum;
    public final int targetId;
    public int forumId;
    private Function0<Unit> onReplySuccess;

    public JsCommentListView(Context context, FragmentManager fragmentManager, int replyNum, int targetId, String pageTag, String replyUrl) {
        this.context = context;
        this.replyNum = replyNum;
        this.targetId = targetId;
        this.replyUrl = replyUrl;
    }

    public void setForumId(int forumId) {
        this.forumId = forumId;
    }

    public void setOnReplySuccess(Function0<Unit> onReplySuccess) {
        this.onReplySuccess = onReplySuccess;
    }

    public void show() {
        ActivityNavigator.openWebView(context, replyUrl, null);
    }
}
