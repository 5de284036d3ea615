/*
 * Shows cards, each with a title, a description, an icon and an optional corner badge chosen by
 * the item's subscript code. Tapping a card ignores rapid repeats and opens its direct target. For
 * codes 1 and 4 it also clears the badge, then records the id in StatisticsUtils and sends a click
 * event with code 1002 and the module position. Icons load with a placeholder picked at random
 * from StaticUtil.ChangeColorsDrawable.
 */
package com.pelmevex.app70702.activity.infoflowmodule;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.entity.infoflowmodule.InfoFlowCardEntity;
import com.pelmevex.app70702.util.StaticUtil;
import com.pelmevex.app70702.util.StatisticsUtils;
import com.pelmevex.app70702.util.UmengAnalyticsUtils;
import com.pelmevex.app70702.util.Utils;
import com.wangjing.imageloader.ImageOptions;
import com.qianfan.qfimage.QfImage;
import com.cyrofen.qfui.rlayout.RImageView;
import com.wangjing.utilslibrary.FastClickUtils;
import com.wangjing.utilslibrary.IntegerUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class CardAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<InfoFlowCardEntity.ItemsBean> infos;
    private LayoutInflater mLayoutInflater;

    private Random random;
    /**
     * Set by setData and reported in the click analytics event.
     */
    private int modulePosition;

    public CardAdapter(Context context) {
        mContext = context;
        random = new Random();
        infos = new ArrayList<>();
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(mLayoutInflater.inflate(R.layout.item_card_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;


        final InfoFlowCardEntity.ItemsBean info = infos.get(position);
        // Hidden on every bind because only subscript 3 shows this icon, and recycled holders
        // would otherwise keep it from an earlier item.
        itemViewHolder.simpleDraweeView_icon.setVisibility(View.GONE);
        // Subscript 1 shows the text badge "最新", 2 shows "最热", 3 shows an icon badge instead of
        // text, and 4 shows a count.
        if (info.getSubscript() == 1) {
            itemViewHolder.tvSubscript.setVisibility(View.VISIBLE);
            itemViewHolder.tvSubscript.setText("最新");
        } else if (info.getSubscript() == 2) {
            itemViewHolder.tvSubscript.setVisibility(View.VISIBLE);
            itemViewHolder.tvSubscript.setText("最热");
        } else if (info.getSubscript() == 3) {
            itemViewHolder.tvSubscript.setVisibility(View.GONE);
            itemViewHolder.simpleDraweeView_icon.setVisibility(View.VISIBLE);
            QfImage.INSTANCE.loadImage(itemViewHolder.simpleDraweeView_icon, info.subscript_icon + "", ImageOptions.Companion.centerCrop().build());
        } else if (info.getSubscript() == 4) {
            // For code 4, the count is hidden once Utils.isNewClicked reports the id as clicked.
            // Otherwise it shows countJudge of subscript_content.
            if (Utils.isNewClicked(info.getId())) {
                itemViewHolder.tvSubscript.setVisibility(View.GONE);
            } else {
                itemViewHolder.tvSubscript.setVisibility(View.VISIBLE);
                itemViewHolder.tvSubscript.setText(IntegerUtils.INSTANCE.countJudge(info.subscript_content));
            }
        } else {
            // Any other code, including the 0 set after a click, hides the text badge.
            itemViewHolder.tvSubscript.setVisibility(View.GONE);
        }
        itemViewHolder.tvTitle.setText(info.getTitle());
        itemViewHolder.tvDesc.setText(info.getDesc());
        loadImage(itemViewHolder.simpleDraweeView, info.getIcon());
        // The listener is on the whole item view, because cover is the itemView itself.
        itemViewHolder.cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastClickUtils.isFastDoubleClick()) {
                    return;
                }
                Utils.jumpIntent(mContext, info.getDirect(),info.getNeed_login());
                // Only "最新" and count badges are cleared on click. The id is recorded and subscript
                // is set to 0, so the rebind hides the badge.
                if (info.getSubscript() == 1 || info.getSubscript() == 4) {
                    Utils.setNewClicked(info.getId());
                    info.setSubscript(0);
                    // Uses the position captured at bind time, so it refers to this card as long
                    // as the list has not changed since.
                    notifyItemChanged(position);
                }
              // Every click is recorded, whatever the subscript code was.
              StatisticsUtils.getInstance().addItem(info.getId());
                UmengAnalyticsUtils.umengModuleClick(1002, 0, modulePosition, info.getId());

            }
        });


    }

    @Override
    public int getItemCount() {
        return infos != null ? infos.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // All rows share this constant type, 1002, which is the same code sent in the click
        // analytics event.
        return 1002;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        TextView tvDesc, tvTitle, tvSubscript;
        RImageView simpleDraweeView, simpleDraweeView_icon;
        View cover;

        public ItemViewHolder(View itemView) {
            super(itemView);
            tvDesc = itemView.findViewById(R.id.tv_desc);
            simpleDraweeView = itemView.findViewById(R.id.simpleDraweeView);
            simpleDraweeView_icon = itemView.findViewById(R.id.simpleDraweeView_icon);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvSubscript = itemView.findViewById(R.id.tv_subscript);
            cover = itemView;
        }
    }

    /**
     * The passed list must not be null, because addAll on null throws. Its contents replace the
     * old ones, and then all rows are refreshed.
     */
    public void setData(List<InfoFlowCardEntity.ItemsBean> list, int position) {
        infos.clear();
        infos.addAll(list);
        modulePosition = position;
        notifyDataSetChanged();
    }

    private void loadImage(RImageView rImageView, String url) {
        // nextInt(7) yields an index from 0 to 6, so ChangeColorsDrawable needs at least 7
        // entries. The same random drawable serves as both the placeholder and the error image for
        // this load.
        final Drawable d = StaticUtil.ChangeColorsDrawable[random.nextInt(7)];
        QfImage.INSTANCE.loadImage(rImageView, url, ImageOptions.Companion.placeholder(d)
                .errorImage(d)
                .centerCrop()
                .build());

    }
}
