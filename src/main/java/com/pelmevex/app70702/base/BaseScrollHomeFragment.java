/*
 * Lazy-loading base for scrollable home pages. Subclasses must supply scroll-to-top, fast scroll
 * and cache clearing. After activity creation, it retains the instance across activity recreation.
 */
package com.pelmevex.app70702.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.cyrofen.base.wedgit.myscrolllayout.ScrollableHelper;

public abstract class BaseScrollHomeFragment extends BaseLazyFragment implements ScrollableHelper.ScrollableContainer {
    public abstract void scrollToTop();

    public abstract void fastScrollToTop();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setRetainInstance(true);
    }


    public abstract void cleanCache();
}
