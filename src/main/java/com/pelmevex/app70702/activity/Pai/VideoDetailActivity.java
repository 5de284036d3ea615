package com.pelmevex.app70702.activity.Pai;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.R;

/**
 * The short-video detail feed (link host {@code smallvideos}): {@code mode} (3 when the link has
 * none), the first video's {@code first_target_type}, {@code first_target_id} (a String from the link,
 * else 0), {@code first_relate_id}, the feed cursor {@code mCursor} and {@code SCENARIO}.
 * The first commit lacks it: a minimal screen under the name its callers start.
 */
public class VideoDetailActivity extends BaseActivity {
    public int mode;
    public int firstTargetType;
    public String firstTargetId;
    public int firstRelateId;
    public String mCursor;
    public String scenario;

    @Override
    protected void init(Bundle savedInstanceState) {
        mode = getIntent().getIntExtra("mode", 3);
        firstTargetType = getIntent().getIntExtra("first_target_type", 0);
        firstTargetId = getIntent().getExtras() == null ? "0" : String.valueOf(getIntent().getExtras().get("first_target_id"));
        firstRelateId = getIntent().getIntExtra("first_relate_id", 0);
        mCursor = getIntent().getStringExtra("mCursor");
        scenario = getIntent().getStringExtra("SCENARIO");
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.screen_video_detail_activity);
        setContentView(title);
    }
}
