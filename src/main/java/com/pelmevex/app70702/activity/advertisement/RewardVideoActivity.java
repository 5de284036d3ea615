package com.pelmevex.app70702.activity.advertisement;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.util.InspireVideoHelper;
import com.pelmevex.app70702.MyApplication;
import com.pelmevex.app70702.R;

import reward.InspireResultEvent;

/**
 * The reward ("inspire") video a web page asks for (SystemPostActivity starts it with the kind
 * "sign_type", the asking page's tag "wap_tag" and whether the ad was preloaded "has_preload").
 * When it closes it tells the page how it ended through an {@link InspireResultEvent} with that
 * tag. The first commit lacks it: a minimal screen under the name its callers start; no ad SDK
 * plays here, so the video counts as not watched (status 0).
 */
public class RewardVideoActivity extends BaseActivity {
    public int signType;
    public String wapTag;
    public boolean hasPreload;

    @Override
    protected void init(Bundle savedInstanceState) {
        signType = getIntent().getIntExtra("sign_type", 0);
        wapTag = getIntent().getStringExtra("wap_tag");
        hasPreload = getIntent().getBooleanExtra("has_preload", false);
        if (hasPreload) {
            InspireVideoHelper.INSTANCE.takePreloaded(wapTag);
        }
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.screen_reward_video_activity);
        setContentView(title);
    }

    @Override
    public void finish() {
        if (wapTag != null) {
            MyApplication.getBus().post(new InspireResultEvent(wapTag, 0, ""));
        }
        super.finish();
    }
}
