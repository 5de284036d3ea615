/*
 * Shows a list of gift entries, each row with the item's text in tv_num and its picture, and a
 * grey color while loading or on error. The adapter owns its list, which starts empty. addAllData
 * replaces the list's contents as a whole and then refreshes every row.
 */
package com.pelmevex.app70702.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.entity.my.HeadGiftsItemEntity;
import com.wangjing.imageloader.ImageOptions;
import com.qianfan.qfimage.QfImage;

import java.util.ArrayList;
import java.util.List;

public class ReceiveGiftAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * Created in the constructor and never reassigned, so getItemCount can read it without a null
     * check.
     */
    private List<HeadGiftsItemEntity> mList;

    public ReceiveGiftAdapter(Context context) {
        this.mContext = context;
        this.mList = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_gift, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Any exception while binding, such as a failed cast or a bad position, is printed and
        // swallowed, so that row is left partly bound instead of crashing the list.
        try {
            final HeadGiftsItemEntity item = mList.get(position);
            ViewHolder headHolder = (ViewHolder) holder;
            headHolder.tv_num.setText(item.getText());
            // Concatenating with a string turns the picture value into a String for the loader.
            QfImage.INSTANCE.loadImage(headHolder.sdv_gift, item.getPic() + "", ImageOptions.Companion.centerCrop()
                    .errorImage(R.color.color_c3c3c3)
                    .placeholder(R.color.color_c3c3c3)
                    .build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Caches the two child views once per inflated row, so binding does not look them up again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_num;
        ImageView sdv_gift;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_num = itemView.findViewById(R.id.tv_num);
            sdv_gift = itemView.findViewById(R.id.sdv_gift);
        }

    }

    /**
     * A null list is ignored and the current rows stay as they are. Otherwise the old entries are
     * cleared before the new ones are added, so repeated calls never append duplicates.
     */
    public void addAllData(List<HeadGiftsItemEntity> list) {
        if (list != null) {
            this.mList.clear();
            this.mList.addAll(list);
            notifyDataSetChanged();
        }
    }
}
