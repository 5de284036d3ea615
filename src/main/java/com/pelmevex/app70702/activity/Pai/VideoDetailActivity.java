/*
 * Copies the feed's starting values from the intent into public fields. It then puts
 * NewDetailVideoFragment, built from the same extras Bundle, into a FrameLayout made in code.
 */
package com.pelmevex.app70702.activity.Pai;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.fragment.pai.NewDetailVideoFragment;

/**
 * The short-video detail feed (link host {@code smallvideos}): {@code mode} (3 when the link has
 * none), the first video's {@code first_target_type}, {@code first_target_id} (a String from the link,
 * else 0), {@code first_relate_id}, the feed cursor {@code mCursor} and {@code SCENARIO}; it holds
 * the feed's page, NewDetailVideoFragment, which reads the same extras.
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
        // get returns whatever type the caller put, so a numeric id becomes its text. When extras
        // exist but lack the key, String.valueOf gives "null"; only when there are no extras at
        // all is the value "0".
        firstTargetId = getIntent().getExtras() == null ? "0" : String.valueOf(getIntent().getExtras().get("first_target_id"));
        firstRelateId = getIntent().getIntExtra("first_relate_id", 0);
        mCursor = getIntent().getStringExtra("mCursor");
        scenario = getIntent().getStringExtra("SCENARIO");
        FrameLayout content = new FrameLayout(this);
        // The frame needs this id, because the transaction finds its container by R.id.fl_content.
        content.setId(R.id.fl_content);
        setContentView(content);
        // commitNow runs the transaction at once, so the fragment is attached before init returns.
        // On recreation, replace swaps a restored fragment for the new one, so the container holds
        // only one.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, NewDetailVideoFragment.newInstance(getIntent().getExtras())).commitNow();
    }
}
