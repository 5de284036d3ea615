/*
 * Reuses InfoFlowViewpagerAdPaiAdapter unchanged, except for the size value handed to it, which is
 * derived from the screen width.
 */
package com.pelmevex.app70702.activity.infoflowmodule;

import android.content.Context;

import com.pelmevex.app70702.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app70702.base.module.QfModuleAdapter;
import com.pelmevex.app70702.entity.infoflowmodule.InfoFlowViewPagerAdEntity;
import com.wangjing.utilslibrary.DeviceUtils;

import java.util.List;

/**
 * The main rotating banner of a feed (module 101, types 1, 4 and 5): the same pager as
 * {@link InfoFlowViewpagerAdPaiAdapter}, at the height of the main banner (half the screen width).
 * The first commit lacks this class.
 */
public class InfoFlowViewpagerAdMainAdapter extends InfoFlowViewpagerAdPaiAdapter {

    public InfoFlowViewpagerAdMainAdapter(Context context, InfoFlowViewPagerAdEntity advert, BaseQfDelegateAdapter delegateAdapter, List<QfModuleAdapter> adapters) {
        // Integer half of the screen width: 1080 px gives 540, and 1081 px gives 540 too.
        super(context, advert, DeviceUtils.screenWidth(context) / 2, delegateAdapter, adapters);
    }
}
