/*
 * Shows one topic of a ranking as a single row, with its title wrapped in # marks, a "#"-prefixed
 * description and a banner image. The banner loads through Fresco's SimpleDraweeView over a
 * placeholder colour picked at random. The caller's offsetTotal acts as the rank: 1 to 3 show a
 * medal icon and other values hide it. A tap jumps to the topic's direct target with the login
 * flag passed as false.
 */
package com.pelmevex.app70702.activity.infoflowmodule;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app70702.base.module.QfModuleAdapter;
import com.pelmevex.app70702.entity.pai.InfoFlowTopicEntity;
import com.pelmevex.app70702.util.Utils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.Random;

public class InfoFlowTopicRankAdapter extends QfModuleAdapter<InfoFlowTopicEntity, BaseView> {

    private Context mContext;
    private InfoFlowTopicEntity mEntity;

    public InfoFlowTopicRankAdapter(Context context, InfoFlowTopicEntity infoFlowEntity) {
        mContext = context;
        mEntity = infoFlowEntity;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    /**
     * Eight colour resources used as placeholders while the banner loads.
     */
    private static final int[] ChangeColors = new int[]{
            R.color.color_1,
            R.color.color_2,
            R.color.color_3,
            R.color.color_4,
            R.color.color_5,
            R.color.color_6,
            R.color.color_7,
            R.color.color_8,
    };


    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.item_pai_topic_rank, parent, false);
        BaseView holder = new BaseView(view);
        return holder;
    }

    @Override
    public void onQfBindViewHolder(BaseView holder, int position, final int offsetTotal) {
        // The title gets # on both sides, the description only a leading one.
        holder.setText(R.id.tv_name, "#" + mEntity.getTitle() + "#");
        holder.setText(R.id.tv_description, "#" + mEntity.getDesc());
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) holder.getView(R.id.simpleDraweeView);
        GenericDraweeHierarchy hierarchy = simpleDraweeView.getHierarchy();
        // nextInt(7) yields 0..6, so the colour at index 7 is never chosen. The pick changes on
        // every bind.
        int i = new Random().nextInt(7);
        hierarchy.setPlaceholderImage(ChangeColors[i]);
        // "" + null gives "null", so a missing banner is parsed as that string rather than a null
        // Uri.
        simpleDraweeView.setImageURI(Uri.parse("" + mEntity.getBanner()));
        holder.getView(R.id.rel_item_topic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.jumpIntent(mContext, mEntity.getDirect(), false);
            }
        });
        ImageView imv_rank = (ImageView) holder.getView(R.id.imv_rank);
        // For example, offsetTotal 2 shows icon_topic_rank2 and 4 hides the badge. Hiding it in
        // the default case stops a recycled row keeping an earlier medal.
        switch (offsetTotal) {
            case 1:
                imv_rank.setVisibility(View.VISIBLE);
                imv_rank.setBackgroundResource(R.mipmap.icon_topic_rank1);
                break;
            case 2:
                imv_rank.setVisibility(View.VISIBLE);
                imv_rank.setBackgroundResource(R.mipmap.icon_topic_rank2);
                break;
            case 3:
                imv_rank.setVisibility(View.VISIBLE);
                imv_rank.setBackgroundResource(R.mipmap.icon_topic_rank3);
                break;
            default:
                imv_rank.setVisibility(View.GONE);
                break;
        }

    }

    @Override
    public InfoFlowTopicEntity getBindData() {
        return mEntity;
    }

    @Override
    public int getItemCount() {

        return 1;
    }

    @Override
    public int getItemViewType(int position) {

        // 117 is this row's view type in the delegate adapter.
        return 117;
    }
}
