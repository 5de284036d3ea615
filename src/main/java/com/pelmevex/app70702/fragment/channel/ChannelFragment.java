/*
 * Holds one channel's column pages and tells its children how they are placed. The factories store
 * the channel id or module cid, the main-tab flag, the tab name and the pager flag in the
 * arguments, and onCreate copies them into public fields. init shows a loading state and fetches
 * the channel's tabs. If that fails, the loading view offers a retry that repeats the fetch. On
 * success, showTabs replaces the content with either one child page or a tab bar over a pager of
 * pages. Which one depends on how many tabs came back. The static helpers let a child check its
 * parent's flags without holding a reference to it.
 */
package com.pelmevex.app70702.fragment.channel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.qfui.tablelayout.QFSlidingTabLayout;
import com.pelmevex.app70702.apiservice.ChannelService;
import com.pelmevex.app70702.base.BaseHomeFragment;
import com.pelmevex.app70702.base.retrofit.QfCallback;
import com.pelmevex.app70702.entity.ChannelModuleEntity;
import com.pelmevex.app70702.fragment.home.CommonChannelChildFragment;
import com.pelmevex.app70702.fragment.home.HomeForumFragment;
import com.pelmevex.app70702.fragment.home.HomeForumHotFragment;
import com.pelmevex.app70702.util.ValueUtils;
import com.wangjing.dbhelper.model.ColumnEditEntity;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.sharedpreferences.SpUtils;

import java.util.List;

import api.ApiClient;
import retrofit2.Call;

/**
 * A channel page (a home tab or a module tab that shows one channel, by "channel_id" or by the fixed
 * "cid" of a module type). Its child pages ask it whether they sit in the main tab's channel, whether
 * it shows them in a pager, and whether it already has data. The first commit lacks it: the holder of
 * the channel's column pages, written under the name its callers and the router use; it loads the
 * channel's tabs (home/channel) and shows each tab's page, in a pager under a tab bar when there are
 * several; a home page (BaseHomeFragment, which gives it no float button).
 */
public class ChannelFragment extends BaseHomeFragment {
    public int channelId;
    public String cid;
    public String tabName;
    public boolean isInMaintab;
    /**
     * Comes only from the "with_pager" argument. It does not depend on how many tabs showTabs ends
     * up showing, and it is the flag the static helpers report.
     */
    public boolean withPager;
    /** Whether the channel holds data; set once it has loaded some. */
    public boolean mDataExist;

    /** A channel built from a module's bundle ("cid", "isInMaintab", "top_tab_name", ...). */
    public static ChannelFragment newInstance(Bundle bundle, boolean withPager) {
        // Copies the caller's bundle, so adding "with_pager" leaves the caller's own bundle
        // untouched.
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
        // Only 1 to 9 digits are accepted, and that can never overflow an int. For example, "42"
        // gives 42, while "", "4a" and "1234567890" all give 0.
        args.putInt("channel_id", channelId == null || !channelId.matches("\\d{1,9}") ? 0 : Integer.parseInt(channelId));
        args.putBoolean("isInMaintab", isInMaintab);
        args.putString("top_tab_name", tabName);
        return newInstance(args, withPager);
    }

    /** Whether the fragment is a child of a channel that is a main tab. */
    public static boolean isInMainChannel(Fragment fragment) {
        // A null fragment, or one with no parent, answers false in all three helpers.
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
        // This is true whenever the parent channel was created without a pager, even if showTabs
        // later put several tabs in one.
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
        LinearLayout content = new LinearLayout(inflater.getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        return content;
    }

    @Override
    protected void init() {
        // The loading state is shown before the request is sent. It stays on screen until a
        // success dismisses it or a failure replaces it.
        loadingView.showLoading(false);
        loadTabs();
    }

    /** Loads the channel's tabs: by the module's cid, else by the channel's id. */
    private void loadTabs() {
        ApiClient.getInstance().create(ChannelService.class)
                .getChannelData(cid != null ? cid : String.valueOf(channelId), SpUtils.getInstance().getString("select_name", ""), ValueUtils.INSTANCE.getAreaCode())
                .enqueue(new QfCallback<BaseEntity<ChannelModuleEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ChannelModuleEntity> response) {
                        // The reply may arrive after the view is gone. showTabs needs viewRoot and
                        // the child fragment manager, so it runs only while the view exists.
                        if (isDetached() || getView() == null) {
                            return;
                        }
                        loadingView.dismissLoadingView();
                        showTabs(response.getData());
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ChannelModuleEntity>> call, Throwable t, int httpCode) {
                        showFailed(httpCode);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ChannelModuleEntity> response, int ret) {
                        showFailed(ret);
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }

    private void showFailed(int code) {
        if (getView() == null) {
            return;
        }
        loadingView.showFailed(code);
        // A tap on the failure view shows the loading state again and repeats the same request, as
        // many times as the user taps.
        loadingView.setOnFailedClickListener(v -> {
            loadingView.showLoading(false);
            loadTabs();
        });
    }

    /** One tab's page shows alone; several show in a pager under the channel's tab bar. */
    private void showTabs(ChannelModuleEntity channel) {
        // The channel id from the response replaces the one from the arguments, and every page
        // created afterwards receives this id.
        channelId = channel.getChannel_id();
        List<ColumnEditEntity> tabs = channel.getTabs();
        // This cast holds only while viewRoot is the LinearLayout returned by getContentView.
        LinearLayout content = (LinearLayout) viewRoot;
        // Clearing the content first means a repeated load does not stack a second tab bar or
        // pager on top of the first.
        content.removeAllViews();
        // A single tab is shown without a tab bar. An empty tab list goes down the pager branch
        // and shows a bar with no pages.
        if (tabs.size() == 1) {
            FrameLayout page = new FrameLayout(mContext);
            // The fragment transaction needs a real container id, so a fresh one is generated for
            // this frame.
            page.setId(View.generateViewId());
            content.addView(page, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // The page is committed straight away, and is still allowed if state was already saved
            // because the reply arrived late.
            getChildFragmentManager().beginTransaction().replace(page.getId(), newPage(tabs.get(0))).commitNowAllowingStateLoss();
            return;
        }
        QFSlidingTabLayout tabLayout = new QFSlidingTabLayout(mContext);
        ViewPager pager = new ViewPager(mContext);
        // The pager also needs its own id, because the state pager adapter attaches its fragments
        // to it through the child manager.
        pager.setId(View.generateViewId());
        content.addView(tabLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(mContext, 44)));
        content.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Each page is created by newPage when first needed. The adapter can destroy pages and
        // later restore them from saved state.
        pager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
            @Override
            public int getCount() {
                return tabs.size();
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                return newPage(tabs.get(position));
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabs.get(position).getCol_name();
            }
        });
        tabLayout.setViewPager(pager);
    }

    /** A tab's column page, by the tab's type (ColumnEditEntity.col_type). */
    private Fragment newPage(ColumnEditEntity tab) {
        // Column type 1 gives the forum page and type 2 the hot forum page. Any other type,
        // including unknown ones, gets the common channel page. Each receives the column id and
        // the current channel id.
        switch (tab.getCol_type()) {
            case 1:
                return HomeForumFragment.newInstance(tab.getCol_id(), channelId, true, null);
            case 2:
                return HomeForumHotFragment.newInstance(tab.getCol_id(), channelId, true, null);
            default:
                return CommonChannelChildFragment.newInstance(tab.getCol_id(), channelId, true, null);
        }
    }
}
