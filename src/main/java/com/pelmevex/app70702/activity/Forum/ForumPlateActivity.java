/*
 * Hosts the forum plate fragment and finishes tasks after a publish. When the activity is launched
 * or re-launched with the is_from_publish extra, or when a PublishStatusEvent arrives on the
 * application bus, it calls TaskUtil.finishTask with the context and 4. The bus registration in
 * init is paired with the unregistration in onDestroy.
 */
package com.pelmevex.app70702.activity.Forum;

import event.PublishStatusEvent;

import android.content.Intent;
import android.os.Bundle;

import com.pelmevex.app70702.MyApplication;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.fragment.forum.ForumPlateFragment;
import com.pelmevex.app70702.newforum.utils.FakeDataManager;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.util.TaskUtil;
import com.wangjing.utilslibrary.Logger;

public class ForumPlateActivity extends BaseActivity {
    public ForumPlateFragment forumPlateFragment;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_forum_plate);
        MyApplication.getBus().register(this);
        setSlideBack();
        forumPlateFragment = ForumPlateFragment.newInstance("", false, getValueFromScheme("pagettitle"));
        loadRootFragment(R.id.fl_container, forumPlateFragment);
        handleFromPublish();
    }

    /**
     * Both init and onNewIntent call this, so a first launch and a reuse of this activity both
     * honour the publish flag; a missing extra reads as false.
     */
    public final void handleFromPublish() {
        if (getIntent() != null && getIntent().getBooleanExtra("is_from_publish", false)) {
            TaskUtil.INSTANCE.finishTask(mContext, 4);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        FakeDataManager.getInstance().resetData();
    }


    @Override
    public void onDestroy() {
        Logger.e(this.getClass().getName(), "activity destroy");
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }


    @Override
    public void setAppTheme() {
    }


    public void onEvent(PublishStatusEvent event) {
        TaskUtil.INSTANCE.finishTask(mContext, 4);
    }

    /**
     * setIntent must run before handleFromPublish, or getIntent would still return the first
     * launch intent and the new extra would be ignored.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleFromPublish();
    }
}
