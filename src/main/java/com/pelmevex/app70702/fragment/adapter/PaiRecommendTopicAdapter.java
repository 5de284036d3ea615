/*
 * Shows topic cards in a RecyclerView, each with a banner image, a #name# title and a short count,
 * and opens PaiTagActivity with the topic id when a card is tapped. setData replaces the whole
 * backing list and redraws every row. setCloseTopicsCover only stores a flag that onBindViewHolder
 * reads, so it changes rows bound after the call unless the caller also triggers a refresh such as
 * setData. Each bind picks a random entry of StaticUtil.ChangeColorsDrawable as the banner's
 * placeholder.
 */
package com.pelmevex.app70702.fragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.Pai.PaiTagActivity;
import com.pelmevex.app70702.entity.pai.PaiRecommendEntity;
import com.pelmevex.app70702.util.StaticUtil;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class PaiRecommendTopicAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * Backing list owned by the adapter; setData copies items into it rather than keeping the
     * caller's list, so later changes to the caller's list are not seen.
     */
    private List<PaiRecommendEntity.DataEntity.TopicsEntity> infos;
    /**
     * Shared generator that loadImage uses to pick a placeholder colour on each bind.
     */
    private Random random;
    /**
     * When true, rows hide the cover view and blank both text fields, leaving only the banner
     * image.
     */
    private boolean closeTopicsCover = false;

    public PaiRecommendTopicAdapter(Context context) {
        this.mContext = context;
        random = new Random();
        infos = new ArrayList<>();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_pai_recommend_topic,
                parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        final PaiRecommendEntity.DataEntity.TopicsEntity info = infos.get(position);
        // Both branches set all three views, so a recycled holder never keeps the other mode's
        // visibility or text.
        if (closeTopicsCover) {
            viewHolder.cover.setVisibility(View.GONE);
            viewHolder.tvTopicName.setText("");
            viewHolder.tvNum.setText("");
        } else {
            viewHolder.cover.setVisibility(View.VISIBLE);
            // The name is wrapped in '#', e.g. name "food" shows "#food#".
            viewHolder.tvTopicName.setText("#" + info.getName() + "#");
            viewHolder.tvNum.setText(info.getNum_str_short());
        }
        loadImage(viewHolder.simpleDraweeView, info.getBanner());
        // A new listener is attached on each bind and captures this row's info, so a recycled view
        // opens the topic it currently shows.
        viewHolder.rlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, PaiTagActivity.class);
                // The id is sent as a String extra, e.g. id 12 becomes "12".
                intent.putExtra("tag_id", "" + info.getId());
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Clears, copies and then redraws all rows; list must not be null, since addAll on null
     * throws.
     */
    public void setData(List<PaiRecommendEntity.DataEntity.TopicsEntity> list) {
        infos.clear();
        infos.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (infos != null) {
            return infos.size();
        }
        return 0;
    }

    /**
     * No notify call is made here, so rows already on screen keep their old look until they are
     * rebound.
     */
    public void setCloseTopicsCover(boolean closeTopicsCover) {
        this.closeTopicsCover = closeTopicsCover;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlRoot;
        SimpleDraweeView simpleDraweeView;
        TextView tvTopicName;
        TextView tvNum;
        View cover;

        public ItemViewHolder(View itemView) {
            super(itemView);
            rlRoot = itemView.findViewById(R.id.rl_root);
            simpleDraweeView = itemView.findViewById(R.id.simpleDraweeView);
            tvTopicName = itemView.findViewById(R.id.tv_topic_name);
            tvNum = itemView.findViewById(R.id.tv_num);
            cover = itemView.findViewById(R.id.cover);
        }
    }

    /**
     * 加载图片
     */
    private void loadImage(final SimpleDraweeView simpleDraweeView, String url) {
        //设置默认颜色图片和异常的图片
        GenericDraweeHierarchy hierarchy = simpleDraweeView.getHierarchy();
        // nextInt(7) returns 0 to 6, so ChangeColorsDrawable needs at least seven entries; the
        // same drawable serves as both placeholder and failure image.
        Drawable drawable = StaticUtil.ChangeColorsDrawable[random.nextInt(7)];
        hierarchy.setPlaceholderImage(drawable);
        hierarchy.setFailureImage(drawable);
        // Concatenating with "" turns a null url into the text "null" rather than passing null to
        // Uri.parse.
        simpleDraweeView.setImageURI(Uri.parse("" + url));
    }
}
