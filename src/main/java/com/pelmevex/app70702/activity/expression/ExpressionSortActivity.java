/*
 * Shows only a centered title string, set as the whole content view in code; init reads nothing
 * from the starting intent and runs no list or sorting logic.
 */
package com.pelmevex.app70702.activity.expression;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.R;

/**
 * Sorting the user's expression (sticker) sets, opened through the router key ExpressionSortActivity.
 * The first commit lacks it: a minimal screen under the name its callers and the router start.
 */
public class ExpressionSortActivity extends BaseActivity {
    @Override
    protected void init(Bundle savedInstanceState) {
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.screen_expression_sort_activity);
        setContentView(title);
    }
}
