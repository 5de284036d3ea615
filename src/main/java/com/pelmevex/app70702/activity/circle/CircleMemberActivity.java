package com.pelmevex.app70702.activity.circle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.R;

/**
 * The members of a circle activity, opened with {@link #naveToActivity} and the entry's id.
 * The first commit lacks it: a minimal screen under the name its callers and the router start.
 */
public class CircleMemberActivity extends BaseActivity {
    public int id;

    /** Opens the members of the circle entry with this id. */
    public static void naveToActivity(Context context, int id) {
        Intent intent = new Intent(context, CircleMemberActivity.class);
        intent.putExtra("id", id);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        id = getIntent().getIntExtra("id", 0);
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.screen_circle_member_activity);
        setContentView(title);
    }
}
