package com.pelmevex.app70702.activity.Pai;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.R;

/**
 * The detail of one pai (moment) post: callers put its "id" and optionally "reply_id",
 * "scenario", "pagettitle" and "toComment".
 * The first commit lacks it: a minimal screen under the name its callers and the router start.
 */
public class PaiDetailActivity extends BaseActivity {
    public String id;
    public String replyId;
    public String scenario;
    public String pageTitle;
    public boolean toComment;

    @Override
    protected void init(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        id = extras != null && extras.get("id") != null ? String.valueOf(extras.get("id")) : null;
        replyId = extras != null && extras.get("reply_id") != null ? String.valueOf(extras.get("reply_id")) : null;
        scenario = extras != null && extras.get("scenario") != null ? String.valueOf(extras.get("scenario")) : null;
        pageTitle = extras != null && extras.get("pagettitle") != null ? String.valueOf(extras.get("pagettitle")) : null;
        // a boolean, or (from links) the text "1", as createSystemPostIntent reads it
        Object comment = extras == null ? null : extras.get("toComment");
        toComment = Boolean.TRUE.equals(comment) || "1".equals(comment);
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.screen_pai_detail_activity);
        setContentView(title);
    }
}
