package com.pelmevex.app70702.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * Adds first-visible, visible and invisible callbacks on top of the lifecycle and visibility hint.
 */
public abstract class BaseLazyFragment extends BaseFragment {
    private boolean isFirstResume = true;
    protected boolean isFirstVisible = true;
    private boolean isFirstInvisible = true;
    private boolean isPrepared;

    private boolean isLazy = true; // 在子类中若是被设置false时，在activitycreated中就开始初始化数据
    public boolean isDestroyed = false;
    /** The host activity, under the name later pages use. */
    public android.content.Context context;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // First of two initPrepare calls; the one from the first visible hint completes
        // preparation.
        initPrepare();
        if (!isLazy) {
            onFirstUserVisible();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume is skipped because the first visibility is handled by initPrepare.
        if (isFirstResume) {
            isFirstResume = false;
            return;
        }
        if (getUserVisibleHint()) {
            onUserVisible();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint()) {
            onUserInvisible();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Resetting the flags lets a recreated instance run first-visible again.
        isFirstResume = true;
        isFirstVisible = true;
        isPrepared = false;
        isFirstInvisible = true;
        isDestroyed = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            if (isFirstVisible) {
                isFirstVisible = false;
                initPrepare();
            } else {
                onUserVisible();
            }
        } else {
            if (isFirstInvisible) {
                isFirstInvisible = false;
                onFirstUserInvisible();
            } else {
                onUserInvisible();
            }
        }
    }

    public void onFirstUserVisible() {
        onLazyLoad();
    }

    public void onFirstUserInvisible() {
    }

    public void onUserInvisible() {
        onFragmentPause();
    }

    public void onUserVisible() {
        onFragmentResume();
    }

    /** The layout, for fragments that name it getLayoutId; they load in onLazyLoad. */
    public int getLayoutId() {
        return getLayoutResId();
    }

    /** The layout under the name the friend pages give it. */
    public int getLayoutResId() {
        return 0;
    }

    @Override
    public void onAttach(android.content.Context hostContext) {
        super.onAttach(hostContext);
        // Runs again for a retained instance, so the field follows the current activity.
        context = getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        // the pages' names for registering on the event bus
        prepare();
        registerBus();
        registerEvent();
    }

    public void prepare() {
    }

    public void registerBus() {
    }

    public void registerEvent() {
    }

    /** A tap on the page's tab again: back to the top and reload. */
    public void scrollToTopAndRefresh() {
    }

    public void smoothScrollToTopAndRefresh() {
    }

    public void refresh() {
    }

    public void reload() {
    }

    @Override
    public int getLayoutID() {
        return getLayoutId();
    }

    @Override
    protected void init() {
    }

    public void onLazyLoad() {
    }

    public void onPullRefresh() {
    }

    public void onFragmentPause() {
    }

    public void onFragmentResume() {
    }

    /**
     * 设置是否使用 Lazy 加载
     * 适用于 FragmentPagerAdapter 与 FragmentStatePagerAdapter 下的 Fragment
     * 默认开启 Lazy 加载功能
     */
    public void setLazy(boolean lazy) {
        isLazy = lazy;
    }

    // 第二次调用时（视图已创建且首次可见）才触发首次可见回调
    public synchronized void initPrepare() {
        if (isPrepared) {
            if (getActivity() != null && isLazy) {
                onFirstUserVisible();
            }
        } else {
            isPrepared = true;
        }
    }

}
