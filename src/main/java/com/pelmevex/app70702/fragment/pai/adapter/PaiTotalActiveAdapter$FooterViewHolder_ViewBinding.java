/*
 * Binds the five footer views of the active-user list's footer holder to their layout ids, and
 * releases them again. ButterKnife.bind on a FooterViewHolder creates this binding, the
 * constructor fills the holder's fields, and unbind clears them.
 */
package com.pelmevex.app70702.fragment.pai.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app70702.R;

public class PaiTotalActiveAdapter$FooterViewHolder_ViewBinding implements Unbinder {
    private PaiTotalActiveAdapter.FooterViewHolder target;

    @UiThread
    public PaiTotalActiveAdapter$FooterViewHolder_ViewBinding(PaiTotalActiveAdapter.FooterViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the inflated footer layout or the view has
        // a different type, so the layout must contain all five ids.
        target.proFooter = Utils.findRequiredViewAsType(source, R.id.pro_footer, "field 'proFooter'", ProgressBar.class);
        target.tvFooterNomore = Utils.findRequiredViewAsType(source, R.id.tv_footer_nomore, "field 'tvFooterNomore'", TextView.class);
        target.tvFooterAgain = Utils.findRequiredViewAsType(source, R.id.tv_footer_again, "field 'tvFooterAgain'", TextView.class);
        target.llFooter = Utils.findRequiredViewAsType(source, R.id.ll_footer, "field 'llFooter'", LinearLayout.class);
        target.tvFooterLoadmore = Utils.findRequiredViewAsType(source, R.id.tv_footer_loadmore, "field 'tvFooterLoadmore'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PaiTotalActiveAdapter.FooterViewHolder target = this.target;
        // A second unbind fails here because the first call nulls the target reference just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.proFooter = null;
        target.tvFooterNomore = null;
        target.tvFooterAgain = null;
        target.llFooter = null;
        target.tvFooterLoadmore = null;
    }
}
