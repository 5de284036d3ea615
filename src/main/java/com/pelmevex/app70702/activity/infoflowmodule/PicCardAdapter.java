/*
 * Binds a list of picture cards. Each card shows an icon, an optional description, a title taken
 * from title or name, and a corner badge chosen by the item's subscript code. setData replaces the
 * items and records the module position, which each click reports to StatisticsUtils and
 * UmengAnalyticsUtils. Tapping a card navigates with Utils.jumpIntent. A "new" badge is cleared on
 * the tap. Images load through loadImage, which gives each view a randomly picked placeholder
 * drawable.
 */
package com.pelmevex.app70702.activity.infoflowmodule;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.entity.infoflowmodule.AbovePictureEntiy;
import com.pelmevex.app70702.util.StaticUtil;
import com.pelmevex.app70702.util.StatisticsUtils;
import com.pelmevex.app70702.util.UmengAnalyticsUtils;
import com.pelmevex.app70702.util.Utils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.wangjing.imageloader.ImageLoader;
import com.wangjing.utilslibrary.FastClickUtils;
import com.wangjing.utilslibrary.IntegerUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class PicCardAdapter extends RecyclerView.Adapter {

    private List<AbovePictureEntiy.itemsBean> infos;
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Module index passed to umengModuleClick on each click; it is only set by setData.
     */
    private int modulePosion;
    private boolean isHaveDesc;
    /**
     * Shared by every loadImage call to choose the placeholder drawable.
     */
    private Random random;

    public PicCardAdapter(Context context) {
        // The one-argument constructor defaults the description flag to true.
        this(context, true);
    }

    public PicCardAdapter(Context context, boolean isViewHaveDes) {
        mContext = context;
        random = new Random();
        infos = new ArrayList<>();
        isHaveDesc = isViewHaveDes;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(mLayoutInflater.inflate(R.layout.item_above_picture_card, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Any exception while binding is caught and printed, so that holder keeps whatever it
        // showed from its previous bind.
        try {
            ItemHolder holder1 = (ItemHolder) holder;
            AbovePictureEntiy.itemsBean bean = infos.get(position);
            // The leading Space is visible only on the first card, adding a gap at the start of
            // the list.
            if (position == 0) {
                holder1.lSpace.setVisibility(View.VISIBLE);
            } else {
                holder1.lSpace.setVisibility(View.GONE);
            }
            loadImage(holder1.iv, bean.getIcon());

            // Badge codes: 0 hides both badge views, 1 shows green "new" text, 2 shows "hot" text,
            // 3 shows the remote subscript icon, and 4 shows a count. Any other value leaves both
            // badge views as a recycled holder last set them.
            if (bean.getSubscript()==0){
                holder1.hotIv.setVisibility(View.GONE);
                holder1.hotTv.setVisibility(View.GONE);
            }
            else if(bean.getSubscript()==1){
                holder1.hotTv.setText("新");
                holder1.hotTv.setBackgroundResource(R.drawable.corner_green_2);
                holder1.hotTv.setVisibility(View.VISIBLE);
                holder1.hotIv.setVisibility(View.GONE);
            }
            else if(bean.getSubscript()==2){
                holder1.hotTv.setText("热");
                holder1.hotTv.setBackgroundResource(R.drawable.corner_fd3_3);
                holder1.hotTv.setVisibility(View.VISIBLE);
                holder1.hotIv.setVisibility(View.GONE);
            }
            else if(bean.getSubscript()==3){
                loadImage(holder1.hotIv, bean.getSubscript_icon());
                holder1.hotTv.setVisibility(View.GONE);
                holder1.hotIv.setVisibility(View.VISIBLE);
            }else if(bean.getSubscript() == 4){
                // The count text is whatever IntegerUtils.countJudge returns for
                // subscript_content.
                holder1.hotTv.setText(IntegerUtils.INSTANCE.countJudge(bean.getSubscript_content()));
                holder1.hotTv.setBackgroundResource(R.drawable.corner_green_2);
                holder1.hotIv.setVisibility(View.GONE);
                holder1.hotTv.setVisibility(View.VISIBLE);
            }

            if(!TextUtils.isEmpty(bean.getDesc())){
                holder1.descTv.setText(bean.getDesc());
                holder1.descTv.setVisibility(View.VISIBLE);
            }else {
                holder1.descTv.setVisibility(View.GONE);
            }
            // The title is hidden only when both title and name are empty. Otherwise name is set
            // first and title overwrites it, so with name "A" and title "B" the card shows "B".
            if(TextUtils.isEmpty(bean.getTitle()) && TextUtils.isEmpty(bean.getName())){
                holder1.titleTv.setVisibility(View.GONE);
            }else {
                holder1.titleTv.setVisibility(View.VISIBLE);
                if(!TextUtils.isEmpty(bean.getName())){
                    holder1.titleTv.setText(bean.getName());
                }
                if(!TextUtils.isEmpty(bean.getTitle())){
                    holder1.titleTv.setText(bean.getTitle());
                }
            }

            holder1.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Repeated taps in quick succession are ignored before any navigation or
                    // tracking happens.
                    if (FastClickUtils.isFastDoubleClick()) {
                        return;
                    }
                    Utils.jumpIntent(mContext, bean.getDirect(), bean.getNeed_login());
                    // Only code 1 is cleared on tap. The id is recorded via Utils.setNewClicked,
                    // the item is reset to 0, and the row is rebound so the 0 branch hides the
                    // badge.
                    if (bean.getSubscript() == 1) {
                        Utils.setNewClicked(bean.getId());
                        bean.setSubscript(0);
                        notifyItemChanged(position);
                    }
                    StatisticsUtils.getInstance().addItem(bean.getId());
                    // The click is reported under module code 2041 together with the module
                    // position and item id.
                    UmengAnalyticsUtils.umengModuleClick(2041, 0, modulePosion, bean.getId());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Guards against a null list, though the constructor always creates one.
        return infos != null ? infos.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return 1025;
    }

    static class ItemHolder extends RecyclerView.ViewHolder {

        private SimpleDraweeView iv;
        private TextView titleTv;
        private TextView descTv;
        private Space lSpace;
        private SimpleDraweeView hotIv;
        private TextView hotTv;


        public ItemHolder(View itemView) {
            super(itemView);
            lSpace = itemView.findViewById(R.id.lSpace_item_above_picture_card);
            iv = itemView.findViewById(R.id.iv_item_above_picture_card);
            hotIv = itemView.findViewById(R.id.hotIv_item_above_picture_card);
            titleTv = itemView.findViewById(R.id.title_item_above_picture_card);
            descTv = itemView.findViewById(R.id.desc_item_above_picture_card);
            hotTv = itemView.findViewById(R.id.hotTv_item_above_picture_card);
        }
    }

    /**
     * Items are copied into the adapter's own list, so later edits to the caller's list don't show
     * until the next setData; a null argument would throw in addAll.
     */
    public void setData(List<AbovePictureEntiy.itemsBean> infos,int modulePosition) {
        this.infos.clear();
        this.infos.addAll(infos);
        this.modulePosion = modulePosition;
        notifyDataSetChanged();
    }

    private void loadImage(final SimpleDraweeView simpleDraweeView, String iconUrl) {
        GenericDraweeHierarchy hierarchy = simpleDraweeView.getHierarchy();
        // The index ranges over 0 to 6, so StaticUtil.ChangeColorsDrawable must hold at least 7
        // drawables. The same drawable serves as both placeholder and failure image.
        Drawable drawable = StaticUtil.ChangeColorsDrawable[random.nextInt(7)];
        hierarchy.setPlaceholderImage(drawable);
        hierarchy.setFailureImage(drawable);
        // Concatenating with an empty string turns a null URL into the text "null" instead of
        // passing null to the loader.
        ImageLoader.loadGifResize(simpleDraweeView, "" + iconUrl);
    }
}
