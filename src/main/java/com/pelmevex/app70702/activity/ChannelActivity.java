/*
 * Hosts one channel page in a plain frame built in code. The cid extra is kept on the activity for
 * other code to read, and the whole extras bundle goes on to the fragment.
 */
package com.pelmevex.app70702.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.fragment.channel.ChannelFragment;

/**
 * A channel page ("cid": the channel id, e.g. 1 local home, 4 user centre, 5 forum, as the
 * channel route maps them), opened by ActivityNavigator.createChannelIntent with the link's extras:
 * it holds the channel (ChannelFragment) of that cid.
 */
public class ChannelActivity extends BaseActivity {
    /**
     * Public and filled in init. It is null when the intent carries no cid.
     */
    public String cid;

    @Override
    protected void init(Bundle savedInstanceState) {
        cid = getIntent().getStringExtra("cid");
        FrameLayout container = new FrameLayout(this);
        // The container comes from no layout, so it needs a generated id for loadRootFragment to
        // target.
        container.setId(View.generateViewId());
        setContentView(container);
        loadRootFragment(container.getId(), ChannelFragment.newInstance(getIntent().getExtras(), false));
    }
}
