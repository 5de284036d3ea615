package com.pelmevex.app70702.activity.My;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.R;

/**
 * Writing the dating declaration, starting from "DECLARATION". The first commit lacks it: a
 * minimal screen under the name its caller starts.
 */
public class DeclarationActivity extends BaseActivity {
    public String DECLARATION;

    @Override
    protected void init(Bundle savedInstanceState) {
        DECLARATION = getIntent().getStringExtra("DECLARATION");
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.screen_declaration_activity);
        setContentView(title);
    }
}
