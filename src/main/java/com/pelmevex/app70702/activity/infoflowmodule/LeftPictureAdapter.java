/*
 * Shows one info-flow entry as a single row with one picture and a title, as a module inside a
 * vlayout delegate adapter. Binding reads the entry's read state from DBService and hands the
 * entry to the holder's bindDataOneImage. It also wires a close-ad callback that removes this
 * module from the delegate adapter, and a row click that opens the target, marks the entry read,
 * recolours the title and sends analytics. The holder's setOneImageData measures the title to pick
 * one of two arrangements for the image and bottom bar, then sets the gif, play and image-count
 * indicators and loads the first attachment as the cover.
 */
package com.pelmevex.app70702.activity.infoflowmodule;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.Forum.ForumPlateActivity;
import com.pelmevex.app70702.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app70702.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app70702.base.module.QfModuleAdapter;
import config.AppConfig;
import com.pelmevex.app70702.entity.home.InfoFlowEntity;
import com.pelmevex.app70702.entity.infoflowmodule.InfoFlowListEntity;
import com.pelmevex.app70702.service.DBService;
import com.pelmevex.app70702.util.UmengAnalyticsUtils;
import com.pelmevex.app70702.util.Utils;
import com.wangjing.imageloader.ImageOptions;
import com.qianfan.qfimage.QfImage;
import com.cyrofen.qfui.rlayout.RImageView;
import com.wangjing.utilslibrary.ApplicationUtils;
import com.wangjing.utilslibrary.DeviceUtils;
import com.wangjing.utilslibrary.image.PLUrlFormat;

import java.util.List;

public class LeftPictureAdapter extends QfModuleAdapter<InfoFlowListEntity, LeftPictureAdapter.LeftPictureHolder> {
    private Context mContext;
    private InfoFlowListEntity mEntity;
    /**
     * The delegate adapter and the shared module list are kept only so that closing an ad can
     * remove this adapter from both through deleteThisAdapter.
     */
    private BaseQfDelegateAdapter mDeletegateAdapter;
    private List<QfModuleAdapter> mAdapters;

    public LeftPictureAdapter(Context context, InfoFlowListEntity entity, BaseQfDelegateAdapter deletegateAdapter, List<QfModuleAdapter> adapters) {
        this.mContext = context;
        this.mEntity = entity;
        this.mDeletegateAdapter = deletegateAdapter;
        this.mAdapters = adapters;

    }
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // The module has one item, so a plain linear helper is enough.
        return new LinearLayoutHelper();
    }

    @Override
    public LeftPictureHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(mContext).inflate(R.layout.item_info_flow_left_image, parent, false);
        return new LeftPictureHolder(convertView);
    }

    @Override
    public void onQfBindViewHolder(LeftPictureHolder holder, int position, final int offsetTotal) {
        try {
            // Read state is keyed by the entry id turned into a string, the same key that
            // insertNewReadEntity writes on click.
            boolean isReadEntity = DBService.getNewHasRead("" + mEntity.getId());
            holder.bindDataOneImage(mContext, isReadEntity, mEntity, new BaseView.CloseAdListener() {
                @Override
                public void closeAd(View view) {
                    deleteThisAdapter(mDeletegateAdapter, mAdapters, LeftPictureAdapter.this);
                }
            });
            holder.convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The target is opened first; the entry is then stored as read and the title
                    // recoloured in place, so the row shows as read without a rebind.
                    Utils.jumpIntent(mContext, mEntity.getDirect(), mEntity.getNeed_login(), mEntity.getId());
                    DBService.insertNewReadEntity("" + mEntity.getId());
                    boolean isReadEntity = true;
                    holder.updateTitleTextColor(mContext, isReadEntity);
                    // A non-zero advert id marks an ad slot; the slot id is "4_2", or "8_2" when
                    // the hosting context's simple class name matches ForumPlateActivity.
                    if (mEntity.getAdvert_id() != 0) {//为广告位
                        String idpos = "4_2";
                        if (mContext != null && mContext.getClass().getSimpleName().equals(ForumPlateActivity.class.getSimpleName())) {
                            idpos = "8_2";
                        }
                        UmengAnalyticsUtils.umengAdvertClick(mContext, 0, idpos, String.valueOf(mEntity.getId()));

                        UmengAnalyticsUtils.umengAdClick(mEntity.getId(), idpos, mEntity.getTitle());
                    }
                    // Every click is reported under module type 109 with offsetTotal as the
                    // position, ad or not.
                    UmengAnalyticsUtils.umengModuleClick(109, 0, offsetTotal, mEntity.getId());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public InfoFlowListEntity getBindData() {
        return mEntity;
    }

    @Override
    public boolean extraDealWithPv(LeftPictureHolder holder, InfoFlowListEntity bindData) {
        UmengAnalyticsUtils.umengContentPv(holder.getAdapterPosition(), getModuleType(), bindData.getId(), bindData.getDirect());
        return true;
    }

    @Override
    public int getItemCount() {
        // Always exactly one row per module instance.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // 109 is the same module type used in the click analytics above.
        return 109;
    }

    class LeftPictureHolder extends BaseView {

        public LeftPictureHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void setOneImageData(String title, List<InfoFlowEntity.AttacheEntity> attache,
                                    int img_count, int is_video) {

            TextView tvTitle = (TextView) getView(R.id.tv_title);
            RImageView rivImage = (RImageView) getView(R.id.riv_image);
            TextView tvImageNum = (TextView) getView(R.id.tv_image_num);
            ImageView iconGif = (ImageView) getView(R.id.icon_gif);
            ImageView imvPlay = (ImageView) getView(R.id.imv_play);
            LinearLayout llImage = (LinearLayout) getView(R.id.ll_bottom);

            // The title's text width is the screen width minus 152dp reserved for the image and
            // margins; for example, a 1080px screen at density 3 gives 1080 - 456 = 624px.
            int width = AppConfig.SCREENWIDTH - DeviceUtils.dp2px(
                    ApplicationUtils.getApp(), 152);
            // Laying the title out with the TextView's own paint, no extra spacing and font
            // padding included gives the line count the view will wrap to at that width.
            StaticLayout titleLayout = new StaticLayout(title, tvTitle.getPaint(),
                    width, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0f, true);
            int mLinesCount = titleLayout.getLineCount();
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rivImage.getLayoutParams();
            // With one or two lines the image is centred vertically, and the bottom bar sits at
            // the end of rl_image aligned to its bottom. With three or more lines, centring and
            // bottom alignment are cleared and the bar goes below the title. Each branch clears
            // the other's rules because holders are recycled.
            if (mLinesCount < 3) {
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                rivImage.setLayoutParams(layoutParams);
                RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) llImage.getLayoutParams();
                linearParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.rl_image);
                linearParams.addRule(RelativeLayout.END_OF, R.id.rl_image);
                linearParams.addRule(RelativeLayout.BELOW, 0);
                llImage.setLayoutParams(linearParams);
            } else {
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, 0);
                rivImage.setLayoutParams(layoutParams);
                RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) llImage.getLayoutParams();
                linearParams.addRule(RelativeLayout.ALIGN_BOTTOM, 0);
                linearParams.addRule(RelativeLayout.BELOW, R.id.tv_title);
                linearParams.removeRule(RelativeLayout.END_OF);
                llImage.setLayoutParams(linearParams);
            }

            // With no attachments, the gif and count indicators are hidden and the method returns
            // before the play icon and image load, which keep whatever a recycled holder last
            // showed.
            if (attache == null || attache.size() == 0) {
                iconGif.setVisibility(View.GONE);
                tvImageNum.setVisibility(View.GONE);
                return;
            }

            // Concatenating with "" turns a null url into the text "null" rather than throwing.
            String coverImgUrl = attache.get(0).getUrl() + "";
            // 是否显示GIF图标
            if (PLUrlFormat.isGifUrl(coverImgUrl)) {
                // The converted url is discarded, and the gif icon ends up hidden on every branch
                // below.
                PLUrlFormat.getGif2JpgUrl(coverImgUrl);
                // 如果含有多图资源，优先显示多图主题
                if (img_count >= 2) {
                    iconGif.setVisibility(View.GONE);
                } else {
                    iconGif.setVisibility(View.GONE);
                }
            } else {
                iconGif.setVisibility(View.GONE);
            }

            //视频时显示播放按钮
            if (is_video == 1) {
                imvPlay.setVisibility(View.VISIBLE);
            } else {
                imvPlay.setVisibility(View.GONE);
            }

            // 多张图主题
            if (img_count >= 2) {
                tvImageNum.setText(img_count + "图");
                tvImageNum.setVisibility(View.VISIBLE);
            } else {
                tvImageNum.setVisibility(View.GONE);
            }
            // The first attachment is loaded centre-cropped, with the f2f2f2 colour as both
            // placeholder and error image.
            QfImage.INSTANCE.loadImage(rivImage,attache.get(0).getUrl()+"", ImageOptions.Companion.placeholder(R.color.color_f2f2f2).errorImage(R.color.color_f2f2f2).centerCrop().build());

        }
    }
}
