package com.pelmevex.app70702.fragment.channel;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.base.BaseHomeFragment;

/**
 * A channel page (a home tab or a module tab that shows one channel, by "channel_id" or by the fixed
 * "cid" of a module type). Its child pages ask it whether they sit in the main tab's channel, whether
 * it shows them in a pager, and whether it already has data. The first commit lacks it: a minimal
 * page under the name its callers and the router use; a home page (BaseHomeFragment, which gives
 * it no float button).
 */
public class ChannelFragment extends BaseHomeFragment {
    public int channelId;
    public String cid;
    public String tabName;
    public boolean isInMaintab;
    public boolean withPager;
    /** Whether the channel holds data; set once it has loaded some. */
    public boolean mDataExist;

    /** A channel built from a module's bundle ("cid", "isInMaintab", "top_tab_name", ...). */
    public static ChannelFragment newInstance(Bundle bundle, boolean withPager) {
        Bundle args = bundle != null ? new Bundle(bundle) : new Bundle();
        args.putBoolean("with_pager", withPager);
        ChannelFragment fragment = new ChannelFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /** A channel by its id (the module's channel_id, a number as text), as a home tab. */
    public static ChannelFragment newInstance(String channelId, boolean isInMaintab, String tabName) {
        return newInstanceByChannelId(channelId, isInMaintab, tabName, false);
    }

    /** A channel by its id. */
    public static ChannelFragment newInstanceByChannelId(String channelId, boolean isInMaintab, String tabName, boolean withPager) {
        Bundle args = new Bundle();
        args.putInt("channel_id", channelId == null || !channelId.matches("\\d{1,9}") ? 0 : Integer.parseInt(channelId));
        args.putBoolean("isInMaintab", isInMaintab);
        args.putString("top_tab_name", tabName);
        return newInstance(args, withPager);
    }

    /** Whether the fragment is a child of a channel that is a main tab. */
    public static boolean isInMainChannel(Fragment fragment) {
        Fragment parent = fragment != null ? fragment.getParentFragment() : null;
        return parent instanceof ChannelFragment && ((ChannelFragment) parent).isInMaintab;
    }

    /** Whether the fragment is a child of a channel that shows its children in a pager. */
    public static boolean isInChannelWithPager(Fragment fragment) {
        Fragment parent = fragment != null ? fragment.getParentFragment() : null;
        return parent instanceof ChannelFragment && ((ChannelFragment) parent).withPager;
    }

    /** Whether the parent channel refreshes for the fragment (it shows one child, with no pager). */
    public static boolean isParentRefreshEnabled(Fragment fragment) {
        Fragment parent = fragment != null ? fragment.getParentFragment() : null;
        return parent instanceof ChannelFragment && !((ChannelFragment) parent).withPager;
    }

    public boolean getMDataExist() {
        return mDataExist;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            channelId = args.getInt("channel_id", 0);
            cid = args.getString("cid");
            tabName = args.getString("top_tab_name");
            isInMaintab = args.getBoolean("isInMaintab", false);
            withPager = args.getBoolean("with_pager", false);
        }
    }

    @Override
    protected View getContentView(LayoutInflater inflater, ViewGroup container) {
        TextView title = new TextView(inflater.getContext());
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.screen_channel_fragment);
        return title;
    }

    @Override
    protected void init() {
    }
}
