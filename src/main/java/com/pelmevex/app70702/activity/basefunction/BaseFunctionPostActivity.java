package com.pelmevex.app70702.activity.basefunction;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.R;

/**
 * A thread's detail in the basic-function mode ({@code AppConfig.useBaseFunction}), for the thread
 * {@code tid} (link host {@code thread}).
 * The first commit lacks it: a minimal screen under the name its callers start.
 */
public class BaseFunctionPostActivity extends BaseActivity {
    public String tid;

    @Override
    protected void init(Bundle savedInstanceState) {
        tid = getIntent().getStringExtra("tid");
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.screen_base_function_post_activity);
        setContentView(title);
    }
}
