/*
 * Renders ad items as one auto-scrolling image carousel row inside a vlayout-based list. Each bind
 * builds a fresh AutoPagerAdapter over the shared items list. Each page loads its image and sends
 * taps through Utils.jumpIntent. It also reports click analytics with a page code chosen by
 * whether the top activity is ForumPlateActivity. A page-change listener reports one impression
 * per item by setting that item's hasPv flag. mPostionStoped carries the pager's stop position
 * from the restart listener into the next bind, so a rebound carousel resumes where it stopped.
 */
package com.pelmevex.app70702.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.Forum.ForumPlateActivity;
import com.pelmevex.app70702.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.pelmevex.app70702.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app70702.base.module.QfModuleAdapter;
import com.pelmevex.app70702.entity.infoflowmodule.InfoFlowViewPagerAdEntity;
import com.pelmevex.app70702.util.UmengAnalyticsUtils;
import com.pelmevex.app70702.util.Utils;
import com.wangjing.imageloader.ImageOptions;
import com.qianfan.qfimage.QfImage;
import com.cyrofen.base.autoviewpager.AutoCircleIndicator;
import com.cyrofen.base.autoviewpager.AutoPagerAdapter;
import com.cyrofen.base.autoviewpager.AutoViewPager;
import com.wangjing.utilslibrary.ApplicationUtils;

import java.util.List;

public class InfoFlowViewpagerAdPaiAdapter extends QfModuleAdapter<List<InfoFlowViewPagerAdEntity.Item>, BaseViewHolder> {
    /**
     * Page index written by the pager's restart listener and read on each bind to restore the
     * carousel position; it starts at 0 for a new adapter.
     */
    private int mPostionStoped = 0;

    private Context mContext;
    private int mTargetHeight;
    private List<InfoFlowViewPagerAdEntity.Item> items;
    private int close_ad_position;
    private DelegateAdapter delegateAdapter;
    private List<DelegateAdapter.Adapter> mAdapters;
    private List<QfModuleAdapter> mQfAdapters;

    /**
     * Keeps the list object returned by advert.getItems() rather than a copy of the entries, so
     * the hasPv flags set while paging stay on the caller's items.
     */
    public InfoFlowViewpagerAdPaiAdapter(Context context, final InfoFlowViewPagerAdEntity advert, int mTargetHeight) {
        this.mContext = context;
        this.items = advert.getItems();
        this.mTargetHeight = mTargetHeight;
        mPostionStoped = 0;
    }

    /**
     * Same setup as the three-argument constructor, plus the delegate adapter and the sibling
     * module adapters.
     */
    public InfoFlowViewpagerAdPaiAdapter(Context context, final InfoFlowViewPagerAdEntity advert, int mTargetHeight, BaseQfDelegateAdapter delegateAdapter,
                                         List<QfModuleAdapter> qfAdapters) {
        this(context, advert, mTargetHeight);
        this.delegateAdapter = delegateAdapter;
        this.mQfAdapters = qfAdapters;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_info_flow_viewpager_ad_pai, parent, false);
        return new BaseViewHolder(itemView);
    }

    @Override
    public void onQfBindViewHolder(BaseViewHolder holder, int position, int offsetTotal) {
        AutoViewPager mAutoSlidePlayer = holder.getView(R.id.viewpager);
        AutoCircleIndicator mAutoLayoutComposeIndicator = holder.getView(R.id.circleIndicator);
        // Width fills the parent while the height is forced to mTargetHeight pixels, so every
        // slide gets the same height whatever the image size.
        mAutoSlidePlayer.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mTargetHeight));
        setView(mAutoSlidePlayer, mAutoLayoutComposeIndicator, position);
    }

    private void setView(AutoViewPager mAutoSlidePlayer, AutoCircleIndicator mAutoLayoutComposeIndicator, final int position) {

        // Built anew on every bind; all its callbacks read from the shared items list.
        final AutoPagerAdapter<InfoFlowViewPagerAdEntity.Item> adapter = new AutoPagerAdapter<InfoFlowViewPagerAdEntity.Item>(mContext, items) {
            @Override
            public void loadImage(ImageView imageView, final int position, final InfoFlowViewPagerAdEntity.Item item) {

                // Prefixing with "" makes the argument a String even when getImage() returns null.
                QfImage.INSTANCE.loadImage(imageView,""+item.getImage(), ImageOptions.Companion.centerCrop().placeholder(R.color.grey_image_default_bg)
                                .placeholder(R.color.grey_image_default_bg)
                        .build());

                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Utils.jumpIntent(mContext, item.getDirect(), item.getNeed_login());
                        // page code: forum plate or info flow
                        String code;
                        // A ForumPlateActivity on top gives code "8_1". Any other activity, or
                        // none, gives "5_1". The same rule is repeated in onPageSelected.
                        if (ApplicationUtils.getTopActivity() != null && ApplicationUtils.getTopActivity() instanceof ForumPlateActivity) {
                            code = "8_1";
                        } else {
                            code = "5_1";
                        }
                        // Both analytics calls get the same page code and item id.
                        UmengAnalyticsUtils.umengAdvertClick(mContext, 0, code, String.valueOf(item.getId()));
                        UmengAnalyticsUtils.umengAdClick(item.getId(), code, item.getTitle());
                    }
                });
            }

            @Override
            public void showAd(ImageView adView, InfoFlowViewPagerAdEntity.Item item) {
                // The ad badge shows only for a positive advert_show. A value of 0 or below hides
                // it with GONE, so it takes no space.
                if (item.getAdvert_show() > 0) {
                    adView.setVisibility(View.VISIBLE);
                } else {
                    adView.setVisibility(View.GONE);
                }
            }

            @Override
            public void showIconGif(ImageView iconView, InfoFlowViewPagerAdEntity.Item item) {

            }

            @Override
            public void showCloseAd(ImageView closeAdView, InfoFlowViewPagerAdEntity.Item item) {

                // The close button is hidden for every slide.
                closeAdView.setVisibility(View.GONE);

            }
        };

        mAutoSlidePlayer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                int size = items.size();
                // Pager positions can run past the item count, so the modulo maps them back; with
                // 3 items, page 7 maps to item 1.
                int realPosition = i % size;
                close_ad_position = realPosition;

                String code;
                if (ApplicationUtils.getTopActivity() != null && ApplicationUtils.getTopActivity() instanceof ForumPlateActivity) {
                    code = "8_1";
                } else {
                    code = "5_1";
                }
                // The flag lives on the item itself, so each item reports one impression for as
                // long as that item object lives, even across rebinds.
                if (!items.get(realPosition).hasPv) {
                    UmengAnalyticsUtils.umengAdPv(items.get(realPosition).getId(), code, items.get(realPosition).getTitle());
                    items.get(realPosition).hasPv=true;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // The pager must be set up by init before setCurrentPosition restores the saved index.
        adapter.init(mAutoSlidePlayer, adapter);
        adapter.setCurrentPosition(mPostionStoped);
        mAutoLayoutComposeIndicator.setViewPager(mAutoSlidePlayer);
        // The dot indicator is hidden when there are 0 or 1 real items, since there is nothing to
        // page between.
        if (adapter.getRealCount() <= 1) {
            mAutoLayoutComposeIndicator.setVisibility(View.GONE);
        } else {
            mAutoLayoutComposeIndicator.setVisibility(View.VISIBLE);
        }
        mAutoSlidePlayer.setOnRestartListener(new AutoViewPager.OnScrollStateChangedListener() {
            @Override
            public void onStop(int i) {
                // Saved for the next bind, which passes it to setCurrentPosition.
                mPostionStoped = i;
            }
        });
    }

    @Override
    public List<InfoFlowViewPagerAdEntity.Item> getBindData() {
        return items;
    }
    @Override
    public int getItemCount() {
        // The whole carousel is a single row of this module.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 1010;
    }
}
