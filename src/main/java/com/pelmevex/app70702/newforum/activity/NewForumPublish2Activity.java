/*
 * Static entry points that fill a ForumPublishPageParmer for one of three ways into the thread
 * editor and hand it to one shared start routine. Each public method sets only the fields its way
 * needs, plus forumPublishEnterFrom. start() then checks the face-authentication gate, packs the
 * parameter object under the "pageParmer" extra and launches NewForumPublishActivity.
 */
package com.pelmevex.app70702.newforum.activity;

import android.content.Context;
import android.content.Intent;

import com.cyrofen.base.entity.photo.FileEntity;
import com.pelmevex.app70702.newforum.entity.ForumPublishPageParmer;
import com.pelmevex.app70702.util.FaceAuthLimitUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The name the callers start the thread editor under (from the forum page, from a publish link
 * with its ext and scenic-spot sid, or with photos picked from the album; or with a thread id to
 * edit): the editor is the first commit's NewForumPublishActivity, which takes a
 * ForumPublishPageParmer as "pageParmer" and is not opened while face authentication is required.
 * The editor knows two ways in, a board (4) and a thread (3): the album's way opens the board.
 */
public class NewForumPublish2Activity extends NewForumPublishActivity {
    /** ForumPublishPageParmer.forumPublishEnterFrom: where the editor was opened from. */
    public static final int ENTER_FROM_TID = 3;
    public static final int ENTER_FROM_FID = 4;

    public static void navToActivityWithFid(Context context, int fid) {
        // Shorthand with an empty ext and sid 0, so a caller without a publish link still reaches
        // the four-argument form with non-null values.
        navToActivityWithFid(context, fid, "", 0);
    }

    public static void navToActivityWithFid(Context context, int fid, String ext, int sid) {
        ForumPublishPageParmer pageParmer = new ForumPublishPageParmer();
        pageParmer.fid = fid;
        // A null ext is stored as the empty string, so a parameter object built here always
        // carries a non-null ext.
        pageParmer.ext = ext == null ? "" : ext;
        pageParmer.sid = sid;
        pageParmer.forumPublishEnterFrom = ENTER_FROM_FID;
        start(context, pageParmer);
    }

    public static void navToActivityWithTid(Context context, int tid) {
        ForumPublishPageParmer pageParmer = new ForumPublishPageParmer();
        // The thread id is carried in forumId, and fid is left at the parameter object's default.
        pageParmer.forumId = tid;
        pageParmer.forumPublishEnterFrom = ENTER_FROM_TID;
        start(context, pageParmer);
    }

    public static void navToActivityWithFidFromAlbum(Context context, int fid, List<FileEntity> files) {
        ForumPublishPageParmer pageParmer = new ForumPublishPageParmer();
        pageParmer.fid = fid;
        // The picked files are copied into a new list, so later changes to the caller's list do
        // not reach the editor; a null list stays null.
        pageParmer.list = files == null ? null : new ArrayList<>(files);
        pageParmer.forumPublishEnterFrom = ENTER_FROM_FID;
        start(context, pageParmer);
    }

    private static void start(Context context, ForumPublishPageParmer pageParmer) {
        // When face authentication is required, the launch is dropped silently: no intent is built
        // and the caller gets no signal.
        if (FaceAuthLimitUtil.INSTANCE.needFaceAuth(0)) {
            return;
        }
        Intent intent = new Intent(context, NewForumPublishActivity.class);
        intent.putExtra("pageParmer", pageParmer);
        // Starting an activity from a context that is not an Activity, such as an application
        // context, needs FLAG_ACTIVITY_NEW_TASK, or the platform refuses the start.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
