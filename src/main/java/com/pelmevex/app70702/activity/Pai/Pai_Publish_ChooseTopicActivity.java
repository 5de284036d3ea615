package com.pelmevex.app70702.activity.Pai;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.entity.pai.InfoFlowTopicEntity;

import callback.DataCallback;

/**
 * A topic (话题) to insert into a post, opened from the editors' topic button. The first commit lacks
 * it: a minimal screen under the name its callers start; no topic is chosen here, so the editor's
 * callback is not answered.
 */
public class Pai_Publish_ChooseTopicActivity extends BaseActivity {
    public static void navToActivity(Context context, DataCallback<InfoFlowTopicEntity> callback) {
        context.startActivity(new Intent(context, Pai_Publish_ChooseTopicActivity.class));
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.screen_pai_publish_choose_topic_activity);
        setContentView(title);
    }
}
