/*
 * Base for home module pages, built on BaseLazyFragment and holding a Module config that must be
 * set through setModule before onActivityCreated. The first time the page is on show, it calls
 * lazyLoad. After the activity is created, it retains the instance, paints viewRoot from the
 * module's bar colors, adds a float button except in HomeFragment and ChannelFragment, and passes
 * the module to initSkin. It also destroys native express ad views held by the delegate adapter's
 * sub-adapters.
 */
package com.pelmevex.app70702.base;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelmevex.app70702.activity.infoflowmodule.InfoFlowGdtAdapter;
import com.pelmevex.app70702.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app70702.fragment.HomeFragment;
import com.pelmevex.app70702.fragment.channel.ChannelFragment;
import com.pelmevex.app70702.util.GDTUtils;
import com.pelmevex.app70702.wedgit.floatbutton.FloatButtonHelper;
import com.cyrofen.skinlibrary.bean.config.Module;
import com.cyrofen.skinlibrary.helper.ConfigHelper;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseHomeFragment extends BaseLazyFragment {

    public Module module;

    public void scrollToTop() {
    }

    /**
     * By default, a fast scroll is the same as scrollToTop.
     */
    public void fastScrollToTop() {
        scrollToTop();
    }

    /**
     * The layout id under the later pages' name (ForumPlateFragment, DataListFragment override
     * getLayoutId); pages of the first generation override getLayoutID itself.
     */
    public int getLayoutId() {
        // Overrides BaseLazyFragment's version, so getLayoutResId is not used here. A page must
        // override this or getLayoutID, or inflation gets id 0.
        return 0;
    }

    @Override
    public int getLayoutID() {
        return getLayoutId();
    }

    /** The first time the page is on show it loads its data (later pages name that lazyLoad). */
    @Override
    public void onFirstUserVisible() {
        // Replaces BaseLazyFragment's call to onLazyLoad, so pages of this type are not sent
        // onLazyLoad from here.
        lazyLoad();
    }

    public void lazyLoad() {
    }

    public void refreshData() {
    }

    /** Paints the page's own bar; pages with a bar of their own override it. */
    public void setAppBarUI() {
    }

    /** Shows the title given to the page (a module's tab name), when there is one. */
    public void setPageTitle(TextView titleView, String pageTitle) {
        if (titleView != null && !TextUtils.isEmpty(pageTitle)) {
            titleView.setText(pageTitle);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // super runs init and the lazy-load preparation before the bar and the skin are set up.
        super.onActivityCreated(savedInstanceState);
        setRetainInstance(true);
        initBarColor();
        // The home and channel containers get no float button here.
        if (!(this instanceof HomeFragment) && !(this instanceof ChannelFragment)) {
            FloatButtonHelper.initFloatButton(module, null, flHolder);
        }

        initSkin(module);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Does nothing without a module. Empty entries are dropped before parsing. For example,
     * {"#FF0000", "", "#0000FF"} yields two colors and a left-to-right gradient. One color gives a
     * solid fill, and none falls back to the theme's main color.
     */
    private void initBarColor() {
        if (module != null) {
            String[] bar_color = module.getBar_color();

            List<String> list = new ArrayList<>();
            for (int i = 0; i < bar_color.length; i++) {
                if (!TextUtils.isEmpty(bar_color[i])) {
                    list.add(bar_color[i]);
                }
            }
            int colorArray[] = new int[list.size()];
            for (int i = 0; i < list.size(); i++) {
                colorArray[i] = Color.parseColor(list.get(i));
            }
            if (colorArray.length > 1) {
                GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorArray);
                viewRoot.setBackground(gd);
            } else if (colorArray.length == 1) {
                ColorDrawable colorDrawable = new ColorDrawable(colorArray[0]);
                viewRoot.setBackground(colorDrawable);
            } else {
                ColorDrawable colorDrawable = new ColorDrawable(ConfigHelper.getColorMainInt(mContext));
                viewRoot.setBackground(colorDrawable);
            }
        }
    }

    public void setModule(Module module) {
        this.module = module;
    }

    public void initSkin(Module module) {
    }

    public void cleanCache() {
    }

    /**
     * For every InfoFlowGdtAdapter whose bound view group is a native express view, this destroys
     * that view and clears the bound reference.
     */
    protected void destoryNativeExpressADView(BaseQfDelegateAdapter adapter) {
        if (adapter != null && adapter.getAdapters() != null) {
            for (int i = 0; i < adapter.getAdapters().size(); i++) {
                if (adapter.getAdapters().get(i) instanceof InfoFlowGdtAdapter) {
                    InfoFlowGdtAdapter infoFlowGdtAdapter = (InfoFlowGdtAdapter) adapter.getAdapters().get(i);
                    if (infoFlowGdtAdapter != null && infoFlowGdtAdapter.getBindData() != null && infoFlowGdtAdapter.getBindData().getViewGroup() != null) {
                        ViewGroup viewGroup = infoFlowGdtAdapter.getBindData().getViewGroup();
                        if (viewGroup != null && GDTUtils.isNativeExpressView(viewGroup)) {
                            GDTUtils.destoryNativeExpressView(viewGroup);
                            infoFlowGdtAdapter.getBindData().setViewGroup(null);
                        }
                    }

                }
            }
        }

    }

}
