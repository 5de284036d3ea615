/*
 * Opens a new PaiReplyListView sheet on every show call and hands each reply the sheet reports to
 * the CommentReplyCallback. The sheet is built from targetId, replyNum and content, with 0 as its
 * fifth argument.
 */
package com.pelmevex.app70702.wedgit.video;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.pelmevex.app70702.entity.common.CommonUserEntity;
import com.pelmevex.app70702.entity.pai.newpai.PaiReplyCallBackEntity;
import com.pelmevex.app70702.wedgit.PaiReplyListView.PaiReplyListView;

/** A video's replies: the reply sheet of the post (PaiReplyListView), whose new replies it reports. */
public class VideoCommentListView {
    private CommentReplyCallback replyCallback;

    public interface CommentReplyCallback {
        void onReply(PaiReplyCallBackEntity entity);
    }

    public void setReplyCallback(CommentReplyCallback replyCallback) {
        this.replyCallback = replyCallback;
    }

    public void show(Context context, FragmentManager fragmentManager, int targetId, int replyNum, int sourceType, String content,
                     int anonymousType, String hint, CommonUserEntity author) {
        PaiReplyListView sheet = new PaiReplyListView(context, fragmentManager, targetId, replyNum, 0, content);
        // The field is read when a reply arrives, not when show runs: a callback set after show
        // still receives replies, and while it is null replies are dropped.
        sheet.setOnReplyListener(data -> {
            if (replyCallback != null) {
                replyCallback.onReply(data);
            }
        });
        sheet.show();
    }
}
