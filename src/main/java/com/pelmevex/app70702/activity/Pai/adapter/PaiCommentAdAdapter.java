/*
 * Adds nothing to PaiCommentTopAdAdapter: every argument passes straight to it, so an ad among the
 * replies is drawn and behaves exactly like the top ad.
 */
package com.pelmevex.app70702.activity.Pai.adapter;

import android.content.Context;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.pelmevex.app70702.base.module.QfModuleAdapter;
import com.pelmevex.app70702.entity.QfAdEntity;

import java.util.List;

/** An ad between a post's replies: shown as the ad above them is. */
public class PaiCommentAdAdapter extends PaiCommentTopAdAdapter {
    public PaiCommentAdAdapter(Context context, QfAdEntity qfAdEntity, DelegateAdapter delegateAdapter, List<QfModuleAdapter> mAdapters) {
        super(context, qfAdEntity, delegateAdapter, mAdapters);
    }
}
