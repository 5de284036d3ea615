package com.pelmevex.app70702.activity.basefunction;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.activity.Setting.young.YoungModeActivity;

/**
 * The app in base-function mode, which the young-mode screens open (task cleared) once the mode is
 * on. The first commit lacks it: a minimal screen that says the mode is on and, tapped, opens the
 * young-mode page, where the password turns it off.
 */
public class BaseFunctionActivity extends BaseActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        TextView text = new TextView(this);
        text.setText("青少年模式已开启");
        text.setOnClickListener(v -> startActivity(new Intent(this, YoungModeActivity.class)));
        setContentView(text);
    }
}
