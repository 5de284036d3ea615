/*
 * Shows a list of TypesBean entries as clickable labels, styled by each bean's selected flag, and
 * reports taps to the ThemeItemClickListener given through setListener. The adapter never changes
 * selection itself. The owner updates the beans in the shared list and notifies the adapter, and
 * onBindViewHolder then restyles the rows.
 */
package com.pelmevex.app70702.activity.Forum.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.wedgit.labelLayout.SingleLabelTextView;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.wangjing.dbhelper.model.TypesBean;

import java.util.List;

public class ThemeClassifyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<TypesBean> items;
    public LayoutInflater inflater;
    /**
     * Read only when a label is clicked, so it has to be set before the list can be tapped.
     */
    public ThemeItemClickListener listener;

    public void setListener(ThemeItemClickListener listener) {
        this.listener = listener;
    }

    public ThemeClassifyAdapter(Context context, List<TypesBean> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the item_theme root's layout params
        // apply, while RecyclerView attaches the view itself.
        View view = inflater.inflate(R.layout.item_theme, parent, false);
        return new ThemeViewHolder(view);
    }

    public static class ThemeViewHolder extends RecyclerView.ViewHolder {

        public SingleLabelTextView label;

        public ThemeViewHolder(View itemView) {
            super(itemView);
            label = (SingleLabelTextView) itemView.findViewById(R.id.ltv_theme);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates ThemeViewHolder.
        ThemeViewHolder viewHolder = (ThemeViewHolder) holder;
        TypesBean bean = items.get(position);

        // Selected labels take the skin's main color and the themed selected background; all
        // others use the fixed unselected color and background.
        if (bean.isSelect()) {
            viewHolder.label.setTextColor(ConfigHelper.getColorMainInt(context));
            viewHolder.label.setBackgroundResource(R.drawable.label_selected_themecolor);
        } else {
            viewHolder.label.setTextColor(context.getResources().getColor(R.color.label_unselected));
            viewHolder.label.setBackgroundResource(R.drawable.label_unselected);
        }
        viewHolder.label.setText(bean.getTypename());
        viewHolder.label.setTextSize(15);

        // The position captured here is the one given at bind time, so the listener receives the
        // index the row had when it was last bound.
        viewHolder.label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(view, position);
            }
        });
    }

    //定义接口。
    public interface ThemeItemClickListener {
        void onItemClick(View view, int position);//position 参数用于获取当前单击的是哪一个item.
    }

}
