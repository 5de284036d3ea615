package com.pelmevex.app70702.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.photo.FileEntity;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.newforum.entity.ForumPublishPageParmer;
import com.pelmevex.app70702.util.FaceAuthLimitUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The new thread editor ("forum publish type" 1): opened with a forum id to post in (from the
 * forum page, from a publish link with its ext and scenic-spot sid, or with photos picked from
 * the album) or with a thread id to edit. Like its older near-copy NewForumPublishActivity (kept
 * out of the build with the newforum editor it needs) it takes a ForumPublishPageParmer as
 * "pageParmer" and is not opened while face authentication is required. The first commit lacks
 * it: a minimal screen under the name its callers start.
 */
public class NewForumPublish2Activity extends BaseActivity {
    /** ForumPublishPageParmer.forumPublishEnterFrom: where the editor was opened from. */
    public static final int ENTER_FROM_TID = 3;
    public static final int ENTER_FROM_FID = 4;
    public static final int ENTER_FROM_ALBUM = 5;

    public ForumPublishPageParmer pageParmer;

    public static void navToActivityWithFid(Context context, int fid) {
        navToActivityWithFid(context, fid, "", 0);
    }

    public static void navToActivityWithFid(Context context, int fid, String ext, int sid) {
        ForumPublishPageParmer pageParmer = new ForumPublishPageParmer();
        pageParmer.fid = fid;
        pageParmer.ext = ext == null ? "" : ext;
        pageParmer.sid = sid;
        pageParmer.forumPublishEnterFrom = ENTER_FROM_FID;
        start(context, pageParmer);
    }

    public static void navToActivityWithTid(Context context, int tid) {
        ForumPublishPageParmer pageParmer = new ForumPublishPageParmer();
        pageParmer.forumId = tid;
        pageParmer.forumPublishEnterFrom = ENTER_FROM_TID;
        start(context, pageParmer);
    }

    public static void navToActivityWithFidFromAlbum(Context context, int fid, List<FileEntity> files) {
        ForumPublishPageParmer pageParmer = new ForumPublishPageParmer();
        pageParmer.fid = fid;
        pageParmer.list = files == null ? null : new ArrayList<>(files);
        pageParmer.forumPublishEnterFrom = ENTER_FROM_ALBUM;
        start(context, pageParmer);
    }

    private static void start(Context context, ForumPublishPageParmer pageParmer) {
        if (FaceAuthLimitUtil.INSTANCE.needFaceAuth(0)) {
            return;
        }
        Intent intent = new Intent(context, NewForumPublish2Activity.class);
        intent.putExtra("pageParmer", pageParmer);
        context.startActivity(intent);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        pageParmer = (ForumPublishPageParmer) getIntent().getSerializableExtra("pageParmer");
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.screen_new_forum_publish2_activity);
        setContentView(title);
    }
}
