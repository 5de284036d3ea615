/*
 * Shows the lines of a template message as plain TextViews made in code, one "key：value" line per
 * setting. setData replaces the list and redraws all rows.
 */
package com.pelmevex.app70702.activity.Chat.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.entity.chat.ServicePushTemplateEntity;

import java.util.ArrayList;
import java.util.List;

/** The lines of a service account's template message: "name: value" each. */
public class TemplateItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<ServicePushTemplateEntity.Setting> data = new ArrayList<>();

    public TemplateItemAdapter(Context context) {
        this.context = context;
    }

    /**
     * Copies the settings in, so later changes to the caller's list do not reach the rows until
     * setData is called again.
     */
    public void setData(List<ServicePushTemplateEntity.Setting> settings) {
        data.clear();
        data.addAll(settings);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // An empty anonymous subclass is used because RecyclerView.ViewHolder is abstract; no
        // layout file is involved.
        return new RecyclerView.ViewHolder(new TextView(context)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The separator is a full-width colon. A null key or value shows as the text "null"
        // through string concatenation.
        ServicePushTemplateEntity.Setting setting = data.get(position);
        ((TextView) holder.itemView).setText(setting.getKey() + "：" + setting.getValue());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
