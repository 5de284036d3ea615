/*
 * Binds theme types to text labels and, on each tap, rewrites every type's select flag so that
 * exactly the tapped one is marked. The selection lives in the TypesBean objects themselves, so
 * the caller's list reflects it and a rebind shows it. The callback gets the tapped type's id
 * after the redraw is requested.
 */
package com.pelmevex.app70702.newforum.adapter;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wangjing.dbhelper.model.TypesBean;
import com.wangjing.utilslibrary.DensityUtil;

import java.util.List;

import callback.DataCallback;

/**
 * The thread editor's row of theme types (主题分类): one label a type, the chosen one marked; a
 * tap chooses it and tells the callback its type id.
 */
public class TypesBeanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<TypesBean> types;
    private final DataCallback<Integer> callback;

    public TypesBeanAdapter(List<TypesBean> types, DataCallback<Integer> callback) {
        // Kept by reference; selection changes are written into these objects.
        this.types = types;
        this.callback = callback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView label = new TextView(parent.getContext());
        int padding = DensityUtil.dp2px(parent.getContext(), 8);
        // Vertical padding is half the horizontal padding, for example 24px at the sides and 12px
        // at top and bottom at density 3.
        label.setPadding(padding, padding / 2, padding, padding / 2);
        return new RecyclerView.ViewHolder(label) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TypesBean type = types.get(position);
        TextView label = (TextView) holder.itemView;
        label.setText(type.getTypename());
        label.setSelected(type.isSelect());
        // Colour and selected state follow the stored flag, so a recycled label always shows its
        // own type's state.
        label.setTextColor(type.isSelect() ? Color.parseColor("#FF5C5C") : Color.parseColor("#666666"));
        label.setOnClickListener(v -> {
            for (TypesBean other : types) {
                // Compared by reference, so even two types with the same id are told apart and
                // only the tapped object is marked.
                other.setSelect(other == type);
            }
            // Full redraw, since the previously chosen label may be anywhere in the row.
            notifyDataSetChanged();
            // Called on every tap, even when the tapped type was already chosen.
            callback.getData(type.getTypeid());
        });
    }

    @Override
    public int getItemCount() {
        return types.size();
    }
}
