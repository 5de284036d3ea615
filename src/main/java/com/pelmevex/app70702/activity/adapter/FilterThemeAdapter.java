/*
 * Lists topic types as spaced-out labels and highlights selected ones with the theme color and a
 * bordered background. A tap marks that type selected and posts a ThemeChangeEvent with its type
 * id and the flag "THEME_CHANGE" on the app bus. The tap itself neither clears other types nor
 * redraws any row. The rows change only through updateTypes, which replaces the list and
 * refreshes.
 */
package com.pelmevex.app70702.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app70702.MyApplication;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.wedgit.TextSpaceView;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.wangjing.dbhelper.model.TypesBean;

import java.util.ArrayList;
import java.util.List;

import com.pelmevex.app70702.event.forum.ThemeChangeEvent;

/**
 * @Description: 话题分类节点 adapter
 */
public class FilterThemeAdapter extends RecyclerView.Adapter {

    public List<TypesBean> types;
    public Context context;

    public FilterThemeAdapter(Context context) {
        this.context = context;
        types = new ArrayList<>();
    }

    /**
     * Copies the types into the adapter's own list and refreshes every row. This is how changed
     * select flags become visible.
     */
    public void updateTypes(List<TypesBean> data) {
        this.types.clear();
        this.types.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return types.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ThemeViewHolder holder = (ThemeViewHolder) viewHolder;
        final TypesBean type = types.get(i);
        holder.nameView.setText(type.getTypename());
        // Letter spacing is set on each bind, as the label views are reused across rows.
        holder.nameView.setSpacing(4f);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 先直接拿点击后的结果设置选中状态
                type.setSelect(true);
                // The event carries only the type id and a fixed flag; receivers find the type by
                // that id.
                ThemeChangeEvent event = new ThemeChangeEvent();
                event.setTypeId(type.getTypeid());
                event.setChangeFlag("THEME_CHANGE");
                MyApplication.getBus().post(event);
            }
        });

        // Both branches set the color and background, so a reused row does not keep another type's
        // highlight. Resource 0 removes the background.
        if (type.isSelect()) {
            holder.nameView.setTextColor(ConfigHelper.getColorMainInt(context));
            holder.itemView.setBackgroundResource(R.drawable.bg_radius_border);
        } else {
            holder.nameView.setTextColor(context.getResources().getColor(R.color.white));
            holder.itemView.setBackgroundResource(0);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View themeView = LayoutInflater.from(context).inflate(R.layout.item_filter_theme, viewGroup, false);
        return new ThemeViewHolder(themeView);
    }

    public class ThemeViewHolder extends RecyclerView.ViewHolder {
        public TextSpaceView nameView;

        public ThemeViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
        }
    }
}
