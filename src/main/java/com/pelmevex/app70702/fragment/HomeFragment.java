/*
 * init shows the loading view and calls loadTabs, which requests the home columns. On success, the
 * static share is replaced, and showTabs builds one pager page per column and links the tab layout
 * to the pager. On a transport failure or a non-success return code, showFailed shows the code
 * with a retry that starts the same request again.
 */
package com.pelmevex.app70702.fragment;

import android.os.Bundle;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.qfui.tablelayout.QFSlidingTabLayout;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.apiservice.HomeService;
import com.pelmevex.app70702.base.BaseHomeFragment;
import com.pelmevex.app70702.base.retrofit.QfCallback;
import com.pelmevex.app70702.entity.column.HomeColumnsEntity;
import com.pelmevex.app70702.entity.forum.ForumPlateShareEntity;
import com.pelmevex.app70702.fragment.home.CommonChannelChildFragment;
import com.pelmevex.app70702.wedgit.MainTabBar.MainTabBar;
import com.pelmevex.app70702.wedgit.NoHScrollFixedViewPager;
import com.wangjing.dbhelper.model.ColumnEditEntity;

import net.archeryc.crossanimationbutton.CrossAnimationButton;

import java.util.List;

import api.ApiClient;
import retrofit2.Call;

/**
 * The home tab of the main screen: the site's home columns (home/get-tabs) as tabs over a pager,
 * each column's feed a CommonChannelChildFragment, laid out as HomeFragment_ViewBinding says;
 * BaseHomeFragment gives it no float button. The first commit lacks it: written under the name its
 * callers use.
 */
public class HomeFragment extends BaseHomeFragment {
    /** The home page's share settings, which its column pages share when they give no text. */
    public static ForumPlateShareEntity share;

    NoHScrollFixedViewPager viewPager;
    QFSlidingTabLayout tabLayout;
    RelativeLayout rlTab;
    CrossAnimationButton crossButton;
    RelativeLayout rl_channel;
    Button btn_edit;
    FrameLayout rlTabRight;
    TextView tv_recommend;
    TextView tv_msg;
    MainTabBar mainTabBar;

    /** The main screen's tab config makes it with the module's arguments. */
    public static HomeFragment newInstance(Bundle args) {
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void init() {
        loadingView.showLoading(false);
        loadTabs();
    }

    private void loadTabs() {
        ApiClient.getInstance().create(HomeService.class).getHomeTabs().enqueue(new QfCallback<BaseEntity<HomeColumnsEntity>>() {
            @Override
            public void onSuc(BaseEntity<HomeColumnsEntity> response) {
                // A reply that arrives after the view is gone is dropped, so no destroyed view is
                // touched.
                if (getView() == null) {
                    return;
                }
                loadingView.dismissLoadingView();
                // share is static, so it outlives this fragment and is shared by every instance;
                // each success overwrites it, and it is null before the first one. getData is
                // taken as non-null here.
                share = response.getData().getShare();
                showTabs(response.getData().getRecommend());
            }

            @Override
            public void onFail(Call<BaseEntity<HomeColumnsEntity>> call, Throwable t, int httpCode) {
                // Transport failures pass the HTTP code and other return codes pass ret; both end
                // in the same failed view.
                showFailed(httpCode);
            }

            @Override
            public void onOtherRet(BaseEntity<HomeColumnsEntity> response, int ret) {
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
        // The retry shows the loading view again and repeats loadTabs, so a request can be retried
        // any number of times.
        loadingView.setOnFailedClickListener(v -> {
            loadingView.showLoading(false);
            loadTabs();
        });
    }

    /** Each home column is a tab whose page is the column's feed. */
    private void showTabs(List<ColumnEditEntity> columns) {
        // Pages live in the child fragment manager, so they belong to this fragment. The state
        // adapter saves and drops off-screen pages, and BEHAVIOR_SET_USER_VISIBLE_HINT makes the
        // pager report page visibility through setUserVisibleHint.
        viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
            @Override
            public int getCount() {
                // columns is captured as given, so the tab count is fixed until showTabs runs
                // again with a new list.
                return columns.size();
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                // A page is made from the column's col_id only when the pager asks for it.
                return CommonChannelChildFragment.newInstance(columns.get(position).getCol_id(), 0, false, null);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return columns.get(position).getCol_name();
            }
        });
        // Linked only after the adapter is set, so the tab layout meets a pager that already has
        // its pages and titles.
        tabLayout.setViewPager(viewPager);
    }
}
