/*
 * Shows a centred title text as the whole screen and reads no extras. naveToActivity is the entry
 * point this class offers.
 */
package com.pelmevex.app70702.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.R;

/**
 * The list of paid videos (link host {@code videoList}); started by {@link #naveToActivity}.
 * The first commit lacks it: a minimal screen under the name its callers start.
 */
public class PayVideoListActivity extends BaseActivity {
    @Override
    protected void init(Bundle savedInstanceState) {
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.screen_pay_video_list_activity);
        setContentView(title);
    }

    /** Opens the paid video list. */
    public static void naveToActivity(Context context) {
        Intent intent = new Intent(context, PayVideoListActivity.class);
        // A context that is not an Activity, such as the application, has no task to put the new
        // screen in, so Android requires FLAG_ACTIVITY_NEW_TASK there. An Activity context starts
        // the screen in its own task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
