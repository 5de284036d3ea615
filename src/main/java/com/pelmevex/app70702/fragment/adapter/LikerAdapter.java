/*
 * Supplies rows for an adapter-backed list, one row per liker, showing each liker's avatar, user
 * name and liked count. getView inflates the row layout only when no recycled view is offered. It
 * caches the row's three child views in a LikerViewHolder stored as the row's tag, so recycled
 * rows reuse those lookups and only have their data rebound from the list at the current position.
 */
package com.pelmevex.app70702.fragment.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.entity.my.MakeFriendsData;
import com.cyrofen.base.util.AvatarLoader;

import java.util.List;

public class LikerAdapter extends BaseAdapter {

    public List<MakeFriendsData.Liker> likers;
    public Context context;
    public LayoutInflater inflater;

    public LikerAdapter(Context context, List<MakeFriendsData.Liker> likers) {
        this.likers = likers;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return likers.size();
    }

    @Override
    public Object getItem(int position) {
        return likers.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order rather than staying tied to a
        // particular liker when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LikerViewHolder likerViewHolder = null;
        // A null convertView means there is no row to recycle; otherwise the holder saved in its
        // tag by an earlier call is reused, which relies on every row made here carrying that tag.
        if (convertView == null) {
            likerViewHolder = new LikerViewHolder();
            // Inflated with no parent, so layout parameters are not resolved against a parent
            // here.
            convertView = inflater.inflate(R.layout.item_liker, null);
            likerViewHolder.setHeadImage((ImageView) convertView.findViewById(R.id.img_head));
            likerViewHolder.setNameText((TextView) convertView.findViewById(R.id.tv_name));
            likerViewHolder.setPopularityNum((TextView) convertView.findViewById(R.id.tv_popularity_num));
            convertView.setTag(likerViewHolder);
        } else {
            likerViewHolder = (LikerViewHolder) convertView.getTag();
        }

        // Binding runs on both paths, so a recycled row always shows the liker at the current
        // position instead of data from its previous position.
        MakeFriendsData.Liker liker = likers.get(position);
        AvatarLoader.INSTANCE.load(likerViewHolder.getHeadImage(), Uri.parse(liker.getAvatar()));
        likerViewHolder.getNameText().setText(liker.getUser_name());
        likerViewHolder.getPopularityNum().setText(liker.getLiked_times());

        return convertView;
    }

    /**
     * Holds the three child views of one row; being static, it keeps no reference to the adapter.
     */
    public static class LikerViewHolder {
        public ImageView headImage;
        public TextView nameText;
        public TextView popularityNum;

        public ImageView getHeadImage() {
            return headImage;
        }

        public void setHeadImage(ImageView headImage) {
            this.headImage = headImage;
        }

        public TextView getNameText() {
            return nameText;
        }

        public void setNameText(TextView nameText) {
            this.nameText = nameText;
        }

        public TextView getPopularityNum() {
            return popularityNum;
        }

        public void setPopularityNum(TextView popularityNum) {
            this.popularityNum = popularityNum;
        }
    }

}
