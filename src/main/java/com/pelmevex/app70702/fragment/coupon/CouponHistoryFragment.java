/*
 * Fills the layout's coupon list with one text row per coupon of the given status, from a single
 * request for page 1. The one-argument constructor puts the status into the arguments, and init()
 * reads it back. init() also finds the list view and shows the loading view. The callback then
 * shows the empty view, the server's message or the failure view, or dismisses the loading view
 * and adds the rows.
 */
package com.pelmevex.app70702.fragment.coupon;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.apiservice.CouponService;
import com.pelmevex.app70702.base.BaseFragment;
import com.pelmevex.app70702.base.retrofit.QfCallback;
import com.pelmevex.app70702.entity.coupon.CouponEntity;

import java.util.List;

import api.ApiClient;
import retrofit2.Call;

/**
 * One tab of the coupon history (CouponHistoryActivity): the user's coupons in one state (2 used,
 * 4 expired, 3 deleted), a row each with name, value and end date. The first commit lacks it: a
 * page under the name its caller adds.
 */
public class CouponHistoryFragment extends BaseFragment {
    public int status;
    public LinearLayout list;

    /**
     * Android recreates fragments through the no-argument constructor; the status then comes back
     * from the saved arguments.
     */
    public CouponHistoryFragment() {
    }

    /**
     * The status goes into the arguments rather than a field, so it survives recreation.
     */
    public CouponHistoryFragment(int status) {
        Bundle args = new Bundle();
        args.putInt("status", status);
        setArguments(args);
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_coupon_history;
    }

    @Override
    protected void init() {
        // Without arguments the status is 0.
        status = getArguments() == null ? 0 : getArguments().getInt("status");
        list = viewRoot.findViewById(R.id.ll_coupon_list);
        mLoadingView.showLoading(false);
        ApiClient.getInstance().create(CouponService.class).getCouponHistory(status, 1)
                .enqueue(new QfCallback<BaseEntity<List<CouponEntity>>>() {
                    @Override
                    public void onSuc(BaseEntity<List<CouponEntity>> entity) {
                        // A null or empty list shows the empty view instead of rows.
                        if (entity.getData() == null || entity.getData().isEmpty()) {
                            mLoadingView.showEmpty(false);
                            return;
                        }
                        mLoadingView.dismissLoadingView();
                        for (CouponEntity coupon : entity.getData()) {
                            TextView row = new TextView(mContext);
                            row.setText(coupon.name + " ¥" + coupon.price + " " + coupon.end_time);
                            list.addView(row);
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<List<CouponEntity>> entity, int ret) {
                        // Shows the text the server sent with the non-success return.
                        mLoadingView.showFailedMessage(entity.getText(), false);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<List<CouponEntity>>> call, Throwable t, int code) {
                        // A failed call shows the failure view with the failure code.
                        mLoadingView.showFailed(false, code);
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }
}
