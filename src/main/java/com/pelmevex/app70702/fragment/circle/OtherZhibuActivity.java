/*
 * Hosts ZhiBuListFragment, made with isInMainTab false, in a screen built in code: a centered
 * title over a frame that takes the remaining height.
 */
package com.pelmevex.app70702.fragment.circle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.R;

/**
 * The other branches (zhibu) of the circle, opened with {@link #navToActivity} from the circle header.
 * It holds ZhiBuListFragment, the branches as tribe/rank ranks them, a row opening its direct.
 */
public class OtherZhibuActivity extends BaseActivity {
    /** Opens the screen. */
    public static void navToActivity(Context context) {
        Intent intent = new Intent(context, OtherZhibuActivity.class);
        // Starting an activity from a context that is not an Activity, such as the application
        // context, needs FLAG_ACTIVITY_NEW_TASK, so the flag is added only then.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.screen_other_zhibu_activity);
        content.addView(title);
        FrameLayout page = new FrameLayout(this);
        // The frame gets the id fl_content so the transaction below can find it as its container.
        page.setId(R.id.fl_content);
        content.addView(page, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        // setContentView must come first, because the replace looks up fl_content among the
        // activity's views.
        setContentView(content);
        // commitNow attaches the fragment synchronously, before init returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, ZhiBuListFragment.newInstance(false)).commitNow();
    }
}
