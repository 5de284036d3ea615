/*
 * Builds an empty RecyclerView that uses a VirtualLayoutManager and an InfoFlowDelegateAdapter,
 * with a divider drawn across the adapter's sub-adapters. Nothing here loads data into the
 * adapter.
 */
package com.pelmevex.app70702.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.module.base.ModuleDivider;

public class VLayoutDisplayActivity extends BaseActivity {

    public RecyclerView recyclerView;
    public InfoFlowDelegateAdapter adapter;
    public VirtualLayoutManager layoutManager;


    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_vlayout_display);

        recyclerView = findViewById(R.id.recyclerView);
        // A zero change duration means item updates redraw in place instead of cross-fading. The
        // check skips this when the list has no item animator.
        if (recyclerView.getItemAnimator() != null) {
            recyclerView.getItemAnimator().setChangeDuration(0);
        }

        layoutManager = new VirtualLayoutManager(this);
        adapter = new InfoFlowDelegateAdapter(this, recyclerView.getRecycledViewPool(), layoutManager);
        // The divider is built from the adapter's sub-adapter list, so the adapter must be created
        // before it.
        recyclerView.addItemDecoration(new ModuleDivider(mContext, adapter.getAdapters()));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void setAppTheme() {

    }
}
