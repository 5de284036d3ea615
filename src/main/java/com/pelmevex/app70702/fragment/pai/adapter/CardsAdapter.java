/*
 * Adapter for an AdapterView that renders each card from the given list into item_pai_card,
 * reusing inflated rows through a ViewHolder kept in the row's tag. Each getView fills avatar,
 * distance, name, age, height, constellation and like count for that position. It hides the age
 * and line1 when the age equals the literal "0岁" and hides the height and line2 when the height is
 * empty. A play icon is shown only for avatar type 2.
 */
package com.pelmevex.app70702.fragment.pai.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.entity.pai.PaiFriendMeetEntity;
import com.wangjing.utilslibrary.image.ImageUtils;
import com.wangjing.imageloader.ImageOptions;
import com.qianfan.qfimage.QfImage;

import java.util.List;

public class CardsAdapter extends BaseAdapter {
    private List<PaiFriendMeetEntity.PaiFriendMeetData.PaiFriendMeetList> cardList;
    private LayoutInflater inflater;
    private Context mContext;

    public CardsAdapter(Context context, List<PaiFriendMeetEntity.PaiFriendMeetData.PaiFriendMeetList> cardList) {
        this.mContext = context;
        // The list reference is stored as given, so later changes to it appear after the next
        // notifyDataSetChanged.
        this.cardList = cardList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return cardList.size();
    }

    @Override
    public Object getItem(int position) {
        return cardList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes when the list order changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A null convertView means no recycled row is available: inflate one and cache its child
        // views in a new holder; otherwise take the holder from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_pai_card, parent, false);
            holder.smv_image = convertView.findViewById(R.id.smv_image);
            holder.tv_distance = (TextView) convertView.findViewById(R.id.tv_distance);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_age = (TextView) convertView.findViewById(R.id.tv_age);
            holder.tv_height = (TextView) convertView.findViewById(R.id.tv_height);
            holder.tv_constellation = (TextView) convertView.findViewById(R.id.tv_constellation);
            holder.tv_heart_num = (TextView) convertView.findViewById(R.id.tv_heart_num);
            holder.line1 = convertView.findViewById(R.id.line1);
            holder.line2 = convertView.findViewById(R.id.line2);
            holder.imv_play = convertView.findViewById(R.id.imv_play);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PaiFriendMeetEntity.PaiFriendMeetData.PaiFriendMeetList paiFriendMeetList = cardList.get(position);

        // The failure icon serves as both placeholder and error image, and the avatar is
        // center-cropped; the url is the result of ImageUtils.relpaceJING joined to an empty
        // string.
        QfImage.INSTANCE.loadImage(holder.smv_image,"" + ImageUtils.relpaceJING(paiFriendMeetList.getUser_avatar()),
                ImageOptions.Companion.placeholder(R.mipmap.icon_pai_friend_failure).errorImage(R.mipmap.icon_pai_friend_failure)
                        .centerCrop().build());

        holder.tv_distance.setText(paiFriendMeetList.getDistance() + "");
        holder.tv_name.setText(paiFriendMeetList.getUser_name() + "");
        holder.tv_age.setText(paiFriendMeetList.getAge() + "");
        // On a "0岁" match both the age text and line1 are hidden; the else branch shows them again
        // because a recycled row may have had them hidden.
        if ("0岁".equals(paiFriendMeetList.getAge())) {
            holder.tv_age.setVisibility(View.GONE);
            holder.line1.setVisibility(View.GONE);
        } else {
            holder.tv_age.setVisibility(View.VISIBLE);
            holder.line1.setVisibility(View.VISIBLE);
            holder.tv_age.setText(paiFriendMeetList.getAge());
        }
        // Avatar type 2 shows the play icon; any other value hides it, again resetting recycled
        // rows.
        if (paiFriendMeetList.getUser_avatar_type() == 2) {
            holder.imv_play.setVisibility(View.VISIBLE);
        } else {
            holder.imv_play.setVisibility(View.GONE);
        }

        // A null or empty height hides the height text and line2; otherwise both are shown with
        // the height value.
        if (!TextUtils.isEmpty(paiFriendMeetList.getHeight())) {
            holder.tv_height.setText(paiFriendMeetList.getHeight() + "");
            holder.tv_height.setVisibility(View.VISIBLE);
            holder.line2.setVisibility(View.VISIBLE);
        } else {
            holder.tv_height.setVisibility(View.GONE);
            holder.line2.setVisibility(View.GONE);
        }


        holder.tv_constellation.setText(paiFriendMeetList.getConstellation() + "");
        holder.tv_heart_num.setText(paiFriendMeetList.getLike_times_total());


        return convertView;
    }

    /**
     * Holds the row's child views so a recycled row skips the findViewById lookups.
     */
    private class ViewHolder {
        ImageView smv_image;
        TextView tv_distance;
        TextView tv_name;
        TextView tv_age;
        TextView tv_heart_num;
        TextView tv_height;
        TextView tv_constellation;
        View line1;
        View line2;
        ImageView imv_play;

    }
}
