package com.pelmevex.app70702.powerfusearch.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.R;

/**
 * The site-wide search (search mode 2): a link puts the "keyword", the search helper the "hint".
 * The first commit lacks it: a minimal screen under the name its callers and the router start.
 */
public class PowerfulSearchActivity extends BaseActivity {
    public String keyword;
    public String hint;

    @Override
    protected void init(Bundle savedInstanceState) {
        keyword = getIntent().getStringExtra("keyword");
        hint = getIntent().getStringExtra("hint");
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.screen_powerful_search_activity);
        setContentView(title);
    }
}
