/*
 * A RecyclerView adapter that lists PoisEntity rows, each showing a name, an address and a tick on
 * the selected row. Selection state lives in each entity's hasSelected flag, not in the adapter. A
 * row tap first updates that flag through setSelectedPosition and then passes the position to the
 * optional OnItemClickListener. addLocationData appends rows and clearLocations empties the list.
 * Both work on the list passed to the constructor, which is stored by reference.
 */
package com.pelmevex.app70702.activity.Chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app70702.R;
import com.cyrofen.base.entity.PoisEntity;
import com.wangjing.utilslibrary.Logger;

import java.util.List;

public class BaiduMapAdapter extends RecyclerView.Adapter<BaiduMapAdapter.BaiduMapViewHolder> {
    public Context context;
    public LayoutInflater inflater;
    public List<PoisEntity> poiList;

    public BaiduMapAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public BaiduMapAdapter(Context context, List<PoisEntity> list) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        poiList = list;
    }

    /**
     * The old size is taken before addAll because it is the start of the inserted range. For
     * example, 10 existing rows plus 5 new ones gives an insertion at position 10 with a count of
     * 5.
     */
    public void addLocationData(List<PoisEntity> locationList) {
        int locationListSize = poiList.size();
        poiList.addAll(locationList);
        notifyItemRangeInserted(locationListSize, locationList.size());
        Logger.e("baiduMapAdapter", "addLocationData; DataSize ===>" + poiList.size() + "; locationListSize===>" + poiList.size());
    }

    @Override
    public int getItemCount() {
        return this.poiList.size();
    }

    @Override
    public void onBindViewHolder(BaiduMapViewHolder baiduMapViewHolder, final int i) {
        try {
            PoisEntity poisEntity = this.poiList.get(i);
            // The "" + concatenation turns each value into a String before setText.
            baiduMapViewHolder.location_name.setText("" + poisEntity.getName());
            baiduMapViewHolder.location_detail.setText("" + poisEntity.getAddr());
            if (poisEntity.isHasSelected()) {
                baiduMapViewHolder.ic_choose.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the tick's space, so every row keeps the same
                // layout.
                baiduMapViewHolder.ic_choose.setVisibility(View.INVISIBLE);
            }
            // The listener captures the position at bind time. That stays valid because
            // setSelectedPosition rebinds every row, and appends only add rows at the end.
            baiduMapViewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setSelectedPosition(i);
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(i);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears every flag, then sets only the chosen one, so at most one row is ticked. An
     * out-of-range index throws inside the try and is printed, which leaves no row selected. A
     * full refresh follows because any row's tick may have changed.
     */
    public final synchronized void setSelectedPosition(int selectedPosition) {
        //重置所有
        try {
            for (PoisEntity poi : poiList) {
                poi.setHasSelected(false);
            }
            poiList.get(selectedPosition).setHasSelected(true);
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public OnItemClickListener itemClickListener;

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public BaiduMapViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_baidumap_address_detail, viewGroup, false);
        return new BaiduMapViewHolder(view);
    }

    public void clearLocations() {
        poiList.clear();
        notifyDataSetChanged();
    }

    /**
     * ButterKnife.bind fills the three annotated fields through the generated binding class.
     * rootView is the whole row and serves as the tap target.
     */
    public static class BaiduMapViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.poi_info)
        TextView location_name;

        @BindView(R.id.poi_location)
        TextView location_detail;

        @BindView(R.id.ic_choose)
        ImageView ic_choose;

        public View rootView;

        public BaiduMapViewHolder(final View itemView) {
            super(itemView);
            this.rootView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Invoked after the selection flags have already been updated for the tapped position.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
