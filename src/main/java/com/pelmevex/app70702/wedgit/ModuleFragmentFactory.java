/*
 * Builds the home-tab fragment for the module at the given position in the skin configuration's
 * layout module list. It reads the module's type and tab name, fills a shared Bundle with tab
 * flags, and switches on the type string to choose a fragment class and its arguments. If a
 * fragment was created, the Module is attached to it. The result can be null, for "publish" and
 * for shop or define modules whose direct type is not 1, so callers must handle that case.
 */
package com.pelmevex.app70702.wedgit;

import android.content.Context;
import android.os.Bundle;

import com.pelmevex.app70702.fragment.ChatFragment;
import com.pelmevex.app70702.fragment.Pai_WeekorMonthHotWithChooseFragment;
import com.pelmevex.app70702.fragment.ShortVideoFragment;
import com.pelmevex.app70702.fragment.channel.ChannelFragment;
import com.pelmevex.app70702.fragment.circle.DangZhiBuFragment;
import com.pelmevex.app70702.fragment.circle.ZhiBuListFragment;
import com.pelmevex.app70702.fragment.forum.ForumPlateFragment;
import com.pelmevex.app70702.fragment.home.HomeAllForumFragment;
import com.pelmevex.app70702.fragment.pai.PaiFriendFragment;
import com.pelmevex.app70702.fragment.pangolin.BottomNovelOrVideoFragment;
import com.pelmevex.app70702.fragment.video.HomeContentPayVideoListOutFragment;
import com.pelmevex.app70702.util.StaticUtil;
import com.pelmevex.app70702.webviewlibrary.SystemWebViewFragment;
import com.qianfan.classifyinfolib.fragments.ClassifyHomeFragment;
import com.pelmevex.app70702.base.BaseHomeFragment;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.cyrofen.skinlibrary.bean.config.Module;

import user.UserManager;

public class ModuleFragmentFactory {
    public static BaseHomeFragment createModuleFragment(Context context, int position) {
        // position must be a valid index, or List.get throws IndexOutOfBoundsException.
        Module baseModule = ConfigProvider.getInstance(context).getConfig().getLayout_setting().getModules().get(position);
        String type = baseModule.getType();
        String name = baseModule.getTab_name();
        // Only the branches that hand on this bundle see these flags: the
        // ChannelFragment.newInstance cases and cloud. The other branches build their fragments
        // without it.
        Bundle bundle = new Bundle();
        bundle.putBoolean("isInMaintab", true);
        bundle.putString("top_tab_name", name);
        bundle.putString("top_tab_type", type);
        bundle.putBoolean("isFromModule", true);
        BaseHomeFragment baseHomeFragment = null;
        // A switch on a String throws NullPointerException if the module type is null.
        switch (type) {
            case "quanzi":
                // Several types reuse ChannelFragment.newInstance and differ only by cid: dynamic
                // 0, quanzi 1, find 2, my 4 and community 5.
                bundle.putString("cid", "1");
                baseHomeFragment = ChannelFragment.newInstance(bundle, false);
                break;
            case "community":
                bundle.putString("cid", "5");
                baseHomeFragment = ChannelFragment.newInstance(bundle, false);
                break;
            case "paihot":
                baseHomeFragment = Pai_WeekorMonthHotWithChooseFragment.newInstance(2, StaticUtil.Pai_WeekorMonthHotWithChooseFragment.TYPE.HOME_TAB);
                break;
            case "channel":
                // The channel is chosen by the module's channel id rather than by a cid in the
                // bundle.
                baseHomeFragment = ChannelFragment.newInstanceByChannelId(baseModule.getChannel_id(), true, "",false);
                break;
            case "find":
                bundle.putString("cid", "2");
                baseHomeFragment = ChannelFragment.newInstance(bundle, false);
                break;
            case "all_forum":
                baseHomeFragment = new HomeAllForumFragment();
                break;
            case "tribe":
                // The login state is read only when the fragment is created, so a tab built while
                // logged out keeps ZhiBuListFragment until it is created again.
                if (UserManager.getInstance().isLogin()) {
                    baseHomeFragment = DangZhiBuFragment.newInstance(true);
                } else {
                    baseHomeFragment = ZhiBuListFragment.newInstance(true);
                }
                break;
            case "video":
                baseHomeFragment = new HomeContentPayVideoListOutFragment();
                break;
            case "forum":
                baseHomeFragment = ForumPlateFragment.newInstance(baseModule.getForum_id(),true, "");
                break;
            case "tiny_video":
                baseHomeFragment = ShortVideoFragment.newInstance(StaticUtil.ShortVideoFragment.TYPE.HOME_TAB);
                break;
            case "dynamic":
                bundle.putString("cid", "0");
                baseHomeFragment = ChannelFragment.newInstance(bundle, false);
                break;
            case "my":
                bundle.putString("cid", "4");
                baseHomeFragment = ChannelFragment.newInstance(bundle, false);
                break;
            case "category_message_native":
                baseHomeFragment = new ClassifyHomeFragment();
                break;
            case "publish":
                // baseHomeFragment stays null, so no fragment or module is attached for publish.
                break;//不进行页面绑定
            case "make_friend":
                baseHomeFragment = new PaiFriendFragment();
                break;
            case "cloud":
                // The cloud branch requires the module's getCloud() to be non-null.
                bundle.putInt("target_id", baseModule.getCloud().getTarget_id());
                bundle.putInt("content_type", baseModule.getCloud().getContent_type());
                bundle.putInt("show_nav", baseModule.getShow_nav());
                baseHomeFragment = BottomNovelOrVideoFragment.newInstance(bundle);
                break;
            case "message":
                baseHomeFragment = ChatFragment.newInstance(1,"");
                break;
            case "shop":
            case "define":
                // Only define_direct_type 1 yields a web fragment at define_direct_url. Any other
                // value leaves the result null for both shop and define.
                if (baseModule.getDefine_direct_type() == 1) {
                    baseHomeFragment = SystemWebViewFragment.newInstance(baseModule.getDefine_direct_url(), "", true, false);
                }
                break;
            default:
                // An unrecognised type still gets a tab: a web view fragment with an empty URL.
                baseHomeFragment = SystemWebViewFragment.newInstance("", "", true, false);
                break;
        }
        if (null != baseHomeFragment) {
            if ("category_message_native".equals(type)) {//消息页面单独处理一下 如果是自定义页面 用户可能配置了 但是不需要展示
                // This clears float_entrance on the Module object taken from the configuration
                // list, so later readers of the same config see it as null.
                baseModule.setFloat_entrance(null);
            }
            baseHomeFragment.setModule(baseModule);
        }
        return baseHomeFragment;
    }

}
