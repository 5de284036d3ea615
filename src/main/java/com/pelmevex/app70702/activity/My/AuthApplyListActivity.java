/*
 * Shows authentication application lists in a tabbed ViewPager, with the mode chosen by a type
 * value. init first reads type and permission from a VIEW intent's URI and sends users who are not
 * logged in to LoginActivity. It then falls back to intent extras, and finally sets the title and
 * tab set before building SectionsPagerAdapter, which reads its page count from tabTitles. Types 0
 * and 3 give one tab with the tab strip hidden; any other value gives two tabs.
 */
package com.pelmevex.app70702.activity.My;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import user.UserManager;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.LoginActivity;
import com.pelmevex.app70702.fragment.my.AuthApplyListFragment;
import com.pelmevex.app70702.fragment.my.AuthenticatedFragment;
import com.pelmevex.app70702.wedgit.PagerSlidingTabStrip;
import com.cyrofen.base.base.BaseActivity;
import com.wangjing.utilslibrary.StringUtils;

import java.util.ArrayList;

public class AuthApplyListActivity extends BaseActivity {

    /**
     * These views are assigned by ButterKnife.bind in init and stay null before that call.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tabLayout)
    PagerSlidingTabStrip tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.pai_participate_title)
    TextView pai_participate_title;
    @BindView(R.id.divider_tab)
    View divider_tab;

    /**
     * Its length is the adapter's page count, so it must hold its final value before the adapter
     * is created.
     */
    public String[] tabTitles = new String[]{"认证申请列表", "已认证列表"};
    /**
     * -1 means no type came from a URI, and in that case init reads the TYPE extra.
     */
    public int type = -1;
    public String permission;
    public static final String AUTH_TYPE = "auth_type";

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_auth_apply_list);

        if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            try {
                Uri uri = getIntent().getData();
                if (uri != null) {
                    String typeStr = uri.getQueryParameter("type");
                    // A non-numeric type throws before the assignment and before permission is
                    // read, so type stays -1 and the extras are used instead.
                    type = StringUtils.isEmpty(typeStr) ? -1 : Integer.valueOf(typeStr).intValue();
                    permission = uri.getQueryParameter("permission");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        // The login check runs before ButterKnife.bind, and the return stops the rest of init from
        // touching unbound views after finish.
        if (!UserManager.getInstance().isLogin()) {
            startActivity(new Intent(mContext, LoginActivity.class));
            finish();
            return;
        }

        setSlideBack();
        ButterKnife.bind(this);
        toolbar.setContentInsetsAbsolute(0, 0);
        if (getIntent() != null && type == -1) {
            // Defaults to 1, so an intent without TYPE opens the two-tab personal view.
            type = getIntent().getIntExtra("TYPE", 1);
            permission = getIntent().getStringExtra("permission");
        }
        // For example, type 3 sets the company title, shrinks tabTitles to one entry and hides the
        // strip and divider, while type 2 or 5 falls to default and keeps both tabs.
        switch (type) {
            //type=0 认证申请，不需要顶部导航栏
            case 0:
                pai_participate_title.setText("全部用户组");
                tabTitles = new String[]{"认证申请列表"};
                tabLayout.setVisibility(View.GONE);
                divider_tab.setVisibility(View.GONE);
                break;
            case 3:
                pai_participate_title.setText("企业认证中心");
                tabTitles = new String[]{"认证申请列表"};
                tabLayout.setVisibility(View.GONE);
                divider_tab.setVisibility(View.GONE);
                break;
            case 1:
            default:
                pai_participate_title.setText("个人认证中心");

                break;
        }


        // Created after the switch because its constructor calls getCount, which reads tabTitles.
        SectionsPagerAdapter adapter = new SectionsPagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(adapter);
        tabLayout.setViewPager(viewpager);
        setUniversalTitle(pai_participate_title);
    }

    public void backClick(View v) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Finishes directly rather than going through the base back handling.
        finish();
    }

    @Override
    public void setAppTheme() {

    }

    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        public ArrayList<Fragment> fragments;

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
            fragments = new ArrayList<>();
            // With two titles the pages are the apply list in mode 1 and the authenticated list.
            // With one title the type can only be 0 or 3, and it is passed on as the apply list's
            // mode.
            if (getCount() > 1) {
                fragments.add(AuthApplyListFragment.newInstance(1, permission));
                fragments.add(AuthenticatedFragment.newInstance(2));
            } else {

                if(type==0){
                    fragments.add(AuthApplyListFragment.newInstance(0, permission));
                }else {
                    fragments.add(AuthApplyListFragment.newInstance(3, permission));
                }


            }
        }

        @Override
        public Fragment getItem(int position) {
            // fragments is filled to the same size as tabTitles, so every position the pager asks
            // for exists.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }

}
