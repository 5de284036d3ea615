/*
 * Shows a two-page pager of red packet fragments under a tab strip, plus an optional tip bar that
 * opens a web page. naveToActivity starts the screen with a url extra. init inflates the layout,
 * binds the views and then calls initView. initView builds RedPacketPagerAdapter, picks the start
 * page from the type extra, and shows the tip bar only when url is non-empty. The adapter creates
 * each fragment on its first request and reuses it afterwards, and it also removes fragments the
 * pager destroys.
 */
package com.pelmevex.app70702.activity.My;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.fragment.packet.RedPacketActivitiesFragment;
import com.pelmevex.app70702.fragment.packet.RedPacketShareFragment;
import com.pelmevex.app70702.webviewlibrary.SystemWebviewActivity;
import com.pelmevex.app70702.wedgit.PagerSlidingTabStrip;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.qfui.rlayout.RTextView;
import com.wangjing.utilslibrary.ActivityUtil;
import com.wangjing.utilslibrary.StringUtils;

import listener.NoDoubleClickListener;

/**
 * 红包列表页
 */
public class RedPacketListActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tvTitle;
    @BindView(R.id.tabLayout)
    PagerSlidingTabStrip tabLayout;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.rl_tip)
    RelativeLayout rl_tip;
    @BindView(R.id.tv_button)
    RTextView tv_button;

    /**
     * Only the url extra is set, so a screen opened this way reads type as 0 and starts on the
     * first page.
     */
    public static void naveToActivity(Context context, String url) {
        Intent intent = new Intent(context, RedPacketListActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }


    public RedPacketPagerAdapter pagerAdapter;



    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_red_packet_list);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout, and initView must follow binding because it uses the bound fields.
        ButterKnife.bind(this);
        setSlideBack();
        initView();
    }

    private void initView() {
        setBaseBackToolbar(toolbar, mContext.getResources().getString(R.string.red_packet_list));
        int type = 0;
        if (getIntent() != null) {
            // The type extra defaults to 0; any non-zero value, for example 2, selects page 1
            // below.
            type = getIntent().getIntExtra("type", 0);
        }
        pagerAdapter = new RedPacketPagerAdapter(getSupportFragmentManager());
        vpContent.setAdapter(pagerAdapter);
        // With only two pages, a limit of 2 keeps both fragments alive whichever page is shown.
        vpContent.setOffscreenPageLimit(2);
        // Linked after setAdapter, so the pager already holds its two pages when the strip is
        // attached.
        tabLayout.setViewPager(vpContent);
        if (type != 0) {
            vpContent.setCurrentItem(1);
        }

        setUniversalTitle(this.tvTitle);

        String url = getIntent().getStringExtra("url");
        // A null or empty url hides the tip bar and leaves tv_button without a listener.
        if (StringUtils.isEmpty(url)) {
            rl_tip.setVisibility(View.GONE);
        } else {
            rl_tip.setVisibility(View.VISIBLE);
            tv_button.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View view) {
                    // The url read from the intent is passed on under the same url key. The web
                    // activity is started from whichever activity is current at click time.
                    Bundle bundle = new Bundle();
                    bundle.putString("url",url);
                    Intent intent = new Intent(ActivityUtil.getCurrentActivity(), SystemWebviewActivity.class);
                    intent.putExtras(bundle);
                    ActivityUtil.getCurrentActivity().startActivity(intent);
                }
            });
        }
    }

    public class RedPacketPagerAdapter extends FragmentStatePagerAdapter {

        public RedPacketPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Index 0 is the activities page and index 1 is the share page, matching getItem; getCount
         * follows this array's length.
         */
        public String[] titles = new String[]{"活动红包", "现金红包"};

        public RedPacketActivitiesFragment activitiesFragment;
        public RedPacketShareFragment shareFragment;

        @Override
        public Fragment getItem(int position) {
            // Fragments are cached in the fields, so every later request for a position returns
            // the same instance. Any position other than 1 yields the activities fragment.
            switch (position) {
                case 1:
                    if (shareFragment == null) {
                        shareFragment = RedPacketShareFragment.newInstance();
                    }
                    return shareFragment;
        
                default:
                    if (activitiesFragment == null) {
                        activitiesFragment = RedPacketActivitiesFragment.newInstance();
                    }
                    return activitiesFragment;
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Valid only for positions 0 and 1; any other value throws
            // ArrayIndexOutOfBoundsException.
            return titles[position];
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
            // After the default handling, the fragment is also removed through its own
            // FragmentManager in a separate transaction. commit schedules that transaction instead
            // of running it at once.
            FragmentManager manager = ((Fragment) object).getFragmentManager();
            FragmentTransaction trans = manager.beginTransaction();
            trans.remove((Fragment) object);
            trans.commit();
        }

        @Override
        public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {
            // A failed state restore is only logged
            try {
                super.restoreState(state, loader);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Closes the screen directly instead of using the default back handling.
        finish();
    }

    @Override
    public void setAppTheme() {

    }
}
