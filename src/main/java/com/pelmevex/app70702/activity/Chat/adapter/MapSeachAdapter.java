/*
 * Lists search result places, drawing name and address with every occurrence of the current search
 * keyword in the theme's main color. Pages are appended with addPois, which also sets the keyword
 * used for all rows. A tap reports the row position to the OnPoiClickListener, which can look up
 * the place via getPois.
 */
package com.pelmevex.app70702.activity.Chat.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app70702.R;
import com.cyrofen.base.entity.PoisEntity;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.wangjing.utilslibrary.Logger;

import java.util.ArrayList;
import java.util.List;

public class MapSeachAdapter extends RecyclerView.Adapter<MapSeachAdapter.BaiduMapViewHolder> {
    public List<PoisEntity> pois;
    public LayoutInflater inflater;
    public int highlightColor;
    public OnPoiClickListener listener;
    /**
     * Null until the first addPois. Binding before that throws inside highlightKeyword, and the
     * catch in onBindViewHolder swallows the exception.
     */
    public String keyword;


    public MapSeachAdapter(Context context) {
        pois = new ArrayList<>();
        inflater = LayoutInflater.from(context);
        // Read once at construction.
        highlightColor = ConfigHelper.getColorMainInt(context);
    }

    @Override
    public int getItemCount() {
        return pois.size();
    }

    /**
     * Notifies just the new range: with 10 places held and 5 added, positions 10 to 14 are
     * inserted. Rows already shown keep their old highlight until they are rebound with the new
     * keyword.
     */
    public void addPois(List<PoisEntity> newPois, String keyword) {
        int size = pois.size();
        this.keyword = keyword;
        pois.addAll(newPois);
        notifyItemRangeInserted(size, newPois.size());
        Logger.e("baiduMapAdapter", "addLocationData; DataSize ===>" + pois.size() + "; locationListSize===>" + pois.size());
    }

    public void setListener(OnPoiClickListener listener) {
        this.listener = listener;
    }

    public void clearPois() {
        this.pois.clear();
        notifyDataSetChanged();
    }

    public List<PoisEntity> getPois() {
        return this.pois;
    }

    @Override
    public void onBindViewHolder(BaiduMapViewHolder holder, final int position) {
        // Any exception while binding is printed and swallowed, leaving the holder with whatever
        // it last showed.
        try {
            PoisEntity poi = this.pois.get(position);
            highlightKeyword(poi.getName(), holder.location_name);
            highlightKeyword(poi.getAddr(), holder.location_detail);
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // This is the position captured at bind time.
                        listener.onPoiClick(position);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public BaiduMapViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_baidumap_address_detail, parent, false);
        return new BaiduMapViewHolder(view);
    }

    public interface OnPoiClickListener {
        void onPoiClick(int position);
    }

    public static class BaiduMapViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        @BindView(R.id.poi_info)
        TextView location_name;
        @BindView(R.id.poi_location)
        TextView location_detail;

        public BaiduMapViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            // Fills location_name and location_detail through
            // MapSeachAdapter$BaiduMapViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }

    public final void highlightKeyword(String fullString, TextView textView) {
        SpannableString content = new SpannableString(fullString);
        // An empty keyword would make indexOf return the same index forever, so it returns early
        // with plain text.
        if (keyword.isEmpty()) {
            textView.setText(content);
            return;
        }
        int index = -1;
        // Each search resumes at the end of the last match, so matches never overlap. With "abab"
        // and "ab", spans cover 0 to 2 and 2 to 4, then the search from 4 returns -1. With "aaa"
        // and "aa", only 0 to 2 is highlighted.
        do {
            if (index == -1) {
                // A null keyword or null text throws.
                index = fullString.indexOf(keyword, 0);
            } else {
                index = fullString.indexOf(keyword, index + keyword.length());
            }
            if (index != -1) {
                content.setSpan(new ForegroundColorSpan(highlightColor), index, index + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } while (index != -1);
        textView.setText(content);
    }
}
