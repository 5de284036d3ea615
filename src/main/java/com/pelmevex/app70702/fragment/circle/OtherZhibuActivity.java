package com.pelmevex.app70702.fragment.circle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.R;

/**
 * The other branches (zhibu) of the circle, opened with {@link #navToActivity} from the circle header.
 * The first commit lacks it: a minimal screen under the name its callers and the router start.
 */
public class OtherZhibuActivity extends BaseActivity {
    /** Opens the screen. */
    public static void navToActivity(Context context) {
        Intent intent = new Intent(context, OtherZhibuActivity.class);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.screen_other_zhibu_activity);
        setContentView(title);
    }
}
