/*
 * naveToActivity puts the task into the intent, and init reads it back into task. The screen
 * itself shows only a centred title.
 */
package com.pelmevex.app70702.activity.My;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.R;

import java.io.Serializable;

/**
 * The detail of a publish task that is uploading; the task lists open it with
 * {@link #naveToActivity} for a forum, pai or old forum task.
 * The first commit lacks it: a minimal screen under the name its callers and the router start.
 */
public class UploadFileDetailActivity extends BaseActivity {
    public Object task;

    /** Opens the detail of one publish task (a forum, pai or old forum task). */
    public static void naveToActivity(Context context, Object task) {
        Intent intent = new Intent(context, UploadFileDetailActivity.class);
        // Only a Serializable task can travel in the intent; any other task opens the screen with
        // task null.
        if (task instanceof Serializable) {
            intent.putExtra("task", (Serializable) task);
        }
        // Starting an activity from a context that is not an Activity needs NEW_TASK.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        // null when the intent has no extras or no "task".
        task = extras != null ? extras.get("task") : null;
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.screen_upload_file_detail_activity);
        setContentView(title);
    }
}
