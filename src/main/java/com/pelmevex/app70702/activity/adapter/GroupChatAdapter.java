/*
 * Fills each group chat row with the group's name, description and cover image, using the default
 * avatar while loading or on error, and a tinted action icon picked by the item's membership flag.
 * Tapping the icon passes the group's ids, name and cover to GroupUtils.checkGroupState. A
 * listener that shows a short toast runs when that check reports the group as full.
 */
package com.pelmevex.app70702.activity.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.pelmevex.app70702.R;
import com.cyrofen.qfui.recycleview.adapter.BaseQuickAdapter;
import com.pelmevex.app70702.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.pelmevex.app70702.entity.my.GroupChatEntity;
import com.pelmevex.app70702.qfim.ChatConfig;
import com.pelmevex.app70702.util.GroupUtils;
import com.wangjing.imageloader.ImageOptions;
import com.qianfan.qfimage.QfImage;
import com.wangjing.utilslibrary.image.TintUtil;

import java.util.List;

public class GroupChatAdapter extends BaseQuickAdapter<GroupChatEntity> {
    /**
     * Held so the adapter can resolve drawables and colors while binding and can show the toast
     * from the click listener.
     */
    private Context mContext;

    public GroupChatAdapter(Context context, int resourceID, List<GroupChatEntity> mData) {
        super(resourceID, mData);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupChatEntity item) {
        helper.setText(R.id.tv_group_name, item.getName());
        helper.setText(R.id.tv_desc, item.getDesc());
        QfImage.INSTANCE.loadImage((ImageView)helper.getView(R.id.sdv_cover), item.getCover(), ImageOptions.Companion
                .centerCrop()
                .errorImage(R.mipmap.icon_default_avatar)
                .placeholder(R.mipmap.icon_default_avatar)
                .build());
        ImageView ivAddGroup = helper.getView(R.id.btn_add_group);
        // When is_in is 0, the join icon is tinted with color_78a1ff. Any other value shows the
        // chat icon tinted with color_F2ac3c.
        if (item.getIs_in() == 0) {
            ivAddGroup.setImageDrawable(TintUtil.getTintDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_join_group), ContextCompat.getColor(mContext,R.color.color_78a1ff)));
        } else {
            ivAddGroup.setImageDrawable(TintUtil.getTintDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_add_chat), ContextCompat.getColor(mContext,R.color.color_F2ac3c)));
        }
        // The listener is attached again on every bind, so a recycled row always acts on the item
        // it currently shows.
        ivAddGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The second id depends on ChatConfig.IM_MODE. A mode of 1 sends the item's eid,
                // and any other mode sends its im_group_id.
                GroupUtils.checkGroupState(mContext, item.getGid(), ChatConfig.IM_MODE == 1 ? item.getEid() : item.getIm_group_id(), item.getName(), item.getCover(), new GroupUtils.GroupFullListener() {
                    @Override
                    public void groupFull() {
                        Toast.makeText(mContext,"啊哦~你来晚了一步，看看别的群吧！",Toast.LENGTH_SHORT).show();

                    }
                });
            }
        });
    }
}
