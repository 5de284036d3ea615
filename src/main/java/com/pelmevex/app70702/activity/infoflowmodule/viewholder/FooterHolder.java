/*
 * Footer row of a list that shows one load state at a time by toggling a progress bar and three
 * texts. changeFooter picks the state from an int code supplied by the caller.
 */
package com.pelmevex.app70702.activity.infoflowmodule.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelmevex.app70702.R;

public class FooterHolder extends BaseView {

    public TextView tvNoMore;
    public TextView tvFail;
    public TextView tvLoadMore;
    public ProgressBar progress;
    private LinearLayout ll_footer;

    public FooterHolder(View itemView) {
        super(itemView);
        tvNoMore = getView(R.id.tv_footer_nomore);
        tvFail = getView(R.id.tv_footer_again);
        progress = getView(R.id.pro_footer);
        ll_footer = getView(R.id.ll_footer);
        tvLoadMore = getView(R.id.tv_footer_loadmore);
    }

    /**
     * Each handled code sets all four widgets, so the result does not depend on the earlier state.
     * 1103 shows only the progress bar, 1104 the load-more text, 1105 the no-more text, 1106 the
     * failure text, and 1107 shows none of them. Any other code leaves the footer as it was.
     */
    public void changeFooter(int footerStatus) {
        switch (footerStatus) {
            case 1103:
                progress.setVisibility(View.VISIBLE);
                tvFail.setVisibility(View.GONE);
                tvNoMore.setVisibility(View.GONE);
                tvLoadMore.setVisibility(View.GONE);
                break;
            case 1105:
                progress.setVisibility(View.GONE);
                tvFail.setVisibility(View.GONE);
                tvNoMore.setVisibility(View.VISIBLE);
                tvLoadMore.setVisibility(View.GONE);

                break;
            case 1106:
                progress.setVisibility(View.GONE);
                tvFail.setVisibility(View.VISIBLE);
                tvNoMore.setVisibility(View.GONE);
                tvLoadMore.setVisibility(View.GONE);
                break;
            case 1107:
                progress.setVisibility(View.GONE);
                tvFail.setVisibility(View.GONE);
                tvNoMore.setVisibility(View.GONE);
                tvLoadMore.setVisibility(View.GONE);
                break;
            case 1104:
                progress.setVisibility(View.GONE);
                tvFail.setVisibility(View.GONE);
                tvNoMore.setVisibility(View.GONE);
                tvLoadMore.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Callback with a single method for callers that want to react to the footer's retry action.
     */
    public interface OnFooterClickListener {
        void OnTryAgain();
    }

}
