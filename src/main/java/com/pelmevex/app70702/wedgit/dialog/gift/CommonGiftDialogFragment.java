/*
 * Loads the gift list from GiftService and shows it as swipeable pages in vp_common, with
 * circleIndicator as the page indicator. mLoadingView covers the list area while the request runs
 * and offers retry on failure or on an empty result. Once gifts arrive, the first one is marked as
 * selected through the shared GiftDialogManager singleton. When the view is destroyed, that
 * manager's selection, count and listeners are reset, and the fragment is unregistered from the
 * application bus.
 */
package com.pelmevex.app70702.wedgit.dialog.gift;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.pelmevex.app70702.MyApplication;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.apiservice.GiftService;
import com.pelmevex.app70702.base.BaseFragment;
import com.pelmevex.app70702.base.retrofit.QfCallback;
import com.pelmevex.app70702.entity.gift.GiftDialogApiEntity;
import com.pelmevex.app70702.entity.gift.GiftSourceEntity;
import com.pelmevex.app70702.wedgit.CircleIndicator;
import com.cyrofen.base.entity.BaseEntity;
import com.wangjing.retrofitutils.RetrofitUtils;
import com.wangjing.utilslibrary.DeviceUtils;

import retrofit2.Call;

public class CommonGiftDialogFragment extends BaseFragment {

    @BindView(R.id.ll_vip)
    LinearLayout llVip;
    @BindView(R.id.vp_common)
    ViewPager vp_common;
    @BindView(R.id.circleIndicator)
    CircleIndicator circleIndicator;

    private GiftSourceEntity mSourceEntity;
    private Context mContext;
    /**
     * Request parameter for requestGiftDialog; this class never assigns it after initialisation,
     * so every request sends 0.
     */
    private int type = 0;

    @Override
    protected void init() {
        mContext = getContext();
        // Posted so it runs after llVip has been laid out, since getHeight() returns 0 before the
        // first layout pass. The loading view is sized to the list area before the first request
        // starts.
        llVip.post(new Runnable() {
            @Override
            public void run() {
                // The cast requires mLoadingView's parent to be a FrameLayout; other parent types
                // would throw ClassCastException here.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mLoadingView.getLayoutParams();
                layoutParams.height = llVip.getHeight();
                layoutParams.topMargin = DeviceUtils.dp2px(mContext, 7.0f);
                mLoadingView.setLayoutParams(layoutParams);
                getCommonGiftData();
            }
        });
        // Both the failure and the empty-state retry handlers simply rerun the same request; no
        // other state is reset first.
        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 失败点击回调
                getCommonGiftData();
            }
        });
        mLoadingView.setOnEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 空页面点击回调
                getCommonGiftData();
            }
        });
    }

    /**
     * Shows the loading state and fetches gifts asynchronously. The callback chooses the outcome:
     * gifts shown, loading view hidden with nothing shown (empty list), empty state (onOtherRet)
     * or failed state (onFail).
     */
    private void getCommonGiftData() {
        mLoadingView.showLoading(false);
        RetrofitUtils.getInstance().creatBaseApi(GiftService.class).requestGiftDialog(type).enqueue(new QfCallback<BaseEntity<GiftDialogApiEntity>>() {
            @Override
            public void onSuc(final BaseEntity<GiftDialogApiEntity> response) {
                // The response can arrive after the fragment's view has been destroyed. In that
                // case the bound views must not be touched, so the result is dropped.
                if (getView() == null) {
                    return;
                }
                if (response.getData().getGifts().size() > 0) {
                    GiftViewpagerAdapter viewpagerAdapter = new GiftViewpagerAdapter(mContext, response.getData().getGifts());
                    vp_common.setAdapter(viewpagerAdapter);
                    circleIndicator.setViewPager(vp_common);
                    // With one page or none there is nothing to page between. The indicator is set
                    // INVISIBLE rather than GONE, so it keeps its space and the layout does not
                    // shift.
                    if (viewpagerAdapter.getCount() <= 1) {
                        circleIndicator.setVisibility(View.INVISIBLE);
                    } else {
                        circleIndicator.setVisibility(View.VISIBLE);
                    }
                    // Deferred until the pager has handled its new adapter. selectGift then
                    // notifies whichever listeners are registered with GiftDialogManager at that
                    // moment. Because selectGift toggles, this would deselect the first gift if it
                    // were already the current one.
                    vp_common.post(new Runnable() {
                        @Override
                        public void run() {
                            if (response.getData().getGifts().size() > 0) {
                                GiftDialogManager.getInstance().selectGift(response.getData().getGifts().get(0));
                            }
                        }
                    });
                    mLoadingView.dismissLoadingView();
                } else {
                    // An empty gift list only hides the loading view; the empty-state message is
                    // shown only through onOtherRet.
                    mLoadingView.dismissLoadingView();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<GiftDialogApiEntity> response, int errorCode) {
                mLoadingView.showEmpty(false, "没有可选择的礼物哦");
            }

            @Override
            public void onFail(Call<BaseEntity<GiftDialogApiEntity>> call, Throwable ex, int errorCode) {
                mLoadingView.showFailed(errorCode);
            }

            @Override
            public void onAfter() {
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resets the singleton's selection, resets the count to 1 and drops the selection
        // listeners, so a later dialog starts from a clean state.
        GiftDialogManager.getInstance().clean();
        MyApplication.getBus().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Removes this fragment directly with a transaction. commitAllowingStateLoss lets this run
     * even after the host has saved its state. Nothing happens when the fragment has no manager or
     * is not added.
     */
    public void dismiss() {
        if (getFragmentManager() != null) {
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            if (this.isAdded()) {
                transaction.remove(this);
                transaction.commitAllowingStateLoss();
            }
        }
    }

    @Override
    public int getLayoutID() {
        return R.layout.layout_gift_dialog;
    }
}
