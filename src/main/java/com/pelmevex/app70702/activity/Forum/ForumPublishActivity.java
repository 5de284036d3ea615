package com.pelmevex.app70702.activity.Forum;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.R;

/**
 * Publishing a thread in a forum: the forum plate puts its id (as text), name, theme and chosen
 * type; the publish links put the forum id (as a number) and the photos chosen before ("beforeselectlist").
 * The first commit lacks it: a minimal screen under the name its callers and the router start.
 */
public class ForumPublishActivity extends BaseActivity {
    public String fid;
    public String fname;
    public Object ftheme;
    public int typeId;
    public Object beforeSelectList;

    @Override
    protected void init(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        fid = extras != null && extras.get("fid") != null ? String.valueOf(extras.get("fid")) : null;
        fname = getIntent().getStringExtra("fname");
        ftheme = extras != null ? extras.get("ftheme") : null;
        typeId = getIntent().getIntExtra("type_id", 0);
        beforeSelectList = extras != null ? extras.get("beforeselectlist") : null;
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.screen_forum_publish_activity);
        setContentView(title);
    }
}
