package com.pelmevex.app70702.activity.My;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.R;

/**
 * The dating album: the photos ("data"), whether they can be dragged into order ("canDrag"),
 * picked ("canSelect", the dating avatar by "key") and all shown ("isAllVisible"). The first commit
 * lacks it: a minimal screen under the name its callers start.
 */
public class DatingalbumActivity extends BaseActivity {
    public boolean canDrag;
    public boolean canSelect;
    public boolean isAllVisible;
    public String key;

    @Override
    protected void init(Bundle savedInstanceState) {
        canDrag = getIntent().getBooleanExtra("canDrag", false);
        canSelect = getIntent().getBooleanExtra("canSelect", false);
        isAllVisible = getIntent().getBooleanExtra("isAllVisible", false);
        key = getIntent().getStringExtra("key");
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.screen_datingalbum_activity);
        setContentView(title);
    }
}
