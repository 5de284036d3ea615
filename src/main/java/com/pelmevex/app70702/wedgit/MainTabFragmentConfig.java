/*
 * Builds the home-screen fragment for one tab by looking up the layout module at an index in the
 * skin configuration. The module's type string picks a fragment class through a switch. Some types
 * get a shared bundle with a main-tab flag and the tab name, and others are built from module ids
 * or a URL. The module is then attached to the fragment. Some types produce no fragment, so
 * callers must handle a null result.
 */
package com.pelmevex.app70702.wedgit;

import android.content.Context;
import android.os.Bundle;

import com.pelmevex.app70702.base.BaseHomeFragment;
import com.pelmevex.app70702.fragment.ChatFragment;
import com.pelmevex.app70702.fragment.HomeFragment;
import com.pelmevex.app70702.fragment.PaiCustomFragment;
import com.pelmevex.app70702.fragment.Pai_WeekorMonthHotWithChooseFragment;
import com.pelmevex.app70702.fragment.ShortVideoFragment;
import com.pelmevex.app70702.fragment.channel.ChannelFragment;
import com.pelmevex.app70702.fragment.circle.DangZhiBuFragment;
import com.pelmevex.app70702.fragment.circle.ZhiBuListFragment;
import com.pelmevex.app70702.fragment.discover.DiscoveryFragment;
import com.pelmevex.app70702.fragment.forum.ForumCustomFragment;
import com.pelmevex.app70702.fragment.forum.ForumPlateFragment;
import com.pelmevex.app70702.fragment.home.HomeAllForumFragment;
import com.pelmevex.app70702.fragment.my.MyFragment;
import com.pelmevex.app70702.fragment.pai.PaiFriendFragment;
import com.pelmevex.app70702.util.StaticUtil;
import com.pelmevex.app70702.webviewlibrary.SystemWebViewFragment;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.cyrofen.skinlibrary.bean.config.Module;
import com.wangjing.dbhelper.utils.UserDataUtils;

public class MainTabFragmentConfig {

    public static BaseHomeFragment getFragment(Context context,int position) {
        // The position indexes the configured module list, so tab order follows config order.
        final Module module = ConfigProvider.getInstance(context).getConfig().getLayout_setting().getModules().get(position);
        Bundle bundle;
        final String type = module.getType();
        final String tab_name = module.getTab_name();

        bundle = new Bundle();
        boolean isInMainTab = true;
        // Only the find, my, quanzi, community and dynamic branches pass this bundle; the other
        // branches ignore it and build from their own arguments.
        bundle.putBoolean("isInMaintab", isInMainTab);
        bundle.putString("top_tab_name", tab_name);
        BaseHomeFragment homeFragment = null;
        // A null type would throw a NullPointerException here, because a Java switch on a String
        // calls its hashCode.
        switch (type) {
            case "find":
                homeFragment = DiscoveryFragment.newInstance(bundle);
                break;
            case "paihot":
                homeFragment = Pai_WeekorMonthHotWithChooseFragment.newInstance(2, StaticUtil.Pai_WeekorMonthHotWithChooseFragment.TYPE.HOME_TAB);
                break;
            case "my":
                homeFragment = MyFragment.newInstance(bundle);
                break;
            case "tiny_video":
                homeFragment = ShortVideoFragment.newInstance(StaticUtil.ShortVideoFragment.TYPE.HOME_TAB);
                break;
            case "tribe":
                // The tribe tab is chosen by login state at the moment of this call: logged-out
                // users get ZhiBuListFragment, and logged-in users get DangZhiBuFragment.
                if (!UserDataUtils.getInstance().isLogin()){
                    homeFragment = ZhiBuListFragment.newInstance(true);
                }else{
                    homeFragment = DangZhiBuFragment.newInstance(true);
                }
                break;
            case "make_friend":
                homeFragment = new PaiFriendFragment();
                break;
            case "all_forum":
                homeFragment = new HomeAllForumFragment();
                break;
            case "channel":
                homeFragment = ChannelFragment.newInstance(module.getChannel_id(), true, "");
                break;
            case "quanzi":
                homeFragment = PaiCustomFragment.newInstance(bundle);
                break;
            case "forum":
                homeFragment = ForumPlateFragment.newInstance(module.getForum_id(), true, "");
                break;
            case "community":
                homeFragment = ForumCustomFragment.newInstance(bundle);
                break;
            case "dynamic":
                homeFragment = HomeFragment.newInstance(bundle);
                break;
            // Publish builds no fragment, so this type returns null and setModule is skipped.
            case "publish":

                break;
            case "message":
                homeFragment = ChatFragment.newInstance(1, "");
                break;
            case "shop":
                // For shop, video and define, a define_direct_type of 1 opens the module's URL in
                // a web view; any other value leaves homeFragment null.
                if (module.getDefine_direct_type() == 1) {
                    homeFragment = SystemWebViewFragment.newInstance(module.getDefine_direct_url(), "", true, false);
                }
                break;
            case "video":
                if (module.getDefine_direct_type() == 1) {
                    homeFragment = SystemWebViewFragment.newInstance(module.getDefine_direct_url(), "", true, false);
                }
                break;
            case "define":
                if (module.getDefine_direct_type() == 1) {
                    homeFragment = SystemWebViewFragment.newInstance(module.getDefine_direct_url(), "", true, false);
                }
                break;
            // Unrecognised types still get a web-view tab, though with an empty URL and title.
            default:
                homeFragment = SystemWebViewFragment.newInstance("", "", true, false);
                break;
        }
        // This check guards the null left by publish and by shop, video or define modules whose
        // direct type is not 1.
        if (homeFragment != null) {
            homeFragment.setModule(module);
        }
        return homeFragment;
    }
}
