/*
 * Shows a single-row vlayout module with a profile's details and whether chat with that profile is
 * open. onCreateViewHolder builds a padded vertical LinearLayout, and InfoHolder adds a details
 * TextView and a chat TextView to it. onQfBindViewHolder fills both views from header and ext,
 * which are fixed at construction and never replaced. getBindData hands ext to the module base
 * class.
 */
package com.pelmevex.app70702.activity.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app70702.base.module.QfModuleAdapter;
import com.pelmevex.app70702.entity.home.DatingHomeHeaderEntity;
import com.pelmevex.app70702.entity.home.ExtItemEntity;
import com.wangjing.utilslibrary.DensityUtil;

/**
 * The profile section of a dating home page, built from the page's ext: the profile's details
 * (age, height, job, from the head when there is one) and the state of the chat with them (open,
 * or how many unlock cards the viewer holds). The first commit lacks it (DatingHomeAdapter builds it).
 */
public class DatingHomeInfoAdapter extends QfModuleAdapter<ExtItemEntity, DatingHomeInfoAdapter.InfoHolder> {
    private final Context context;
    private final ExtItemEntity ext;
    private final DatingHomeHeaderEntity header;
    private final RecyclerView.RecycledViewPool pool;

    public DatingHomeInfoAdapter(Context context, ExtItemEntity ext, DatingHomeHeaderEntity header, RecyclerView.RecycledViewPool pool) {
        this.context = context;
        this.ext = ext;
        this.header = header;
        this.pool = pool;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemCount() {
        // The module always has exactly one row, whatever ext and header hold.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 1049;
    }

    @NonNull
    @Override
    public InfoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // Converts 16dp to pixels, so the padding keeps the same physical size on every screen
        // density.
        int pad = DensityUtil.dp2px(context, 16f);
        root.setPadding(pad, pad, pad, pad);
        root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new InfoHolder(root);
    }

    @Override
    public ExtItemEntity getBindData() {
        return ext;
    }

    @Override
    public void onQfBindViewHolder(InfoHolder holder, int position, int offsetTotal) {
        StringBuilder details = new StringBuilder();
        // With a null header the builder stays empty, so setText below clears any details a
        // recycled holder still showed.
        if (header != null) {
            append(details, "年龄", header.getAge());
            append(details, "身高", header.getHeight());
            append(details, "职业", header.getJob());
        }
        holder.details.setText(details);
        // Chat counts as open when chat_unlock is exactly 1 or login_vip is any nonzero value. For
        // example, chat_unlock 0, login_vip 0 and chat_unlock_card 3 give the locked line ending
        // in 3.
        if (ext.chat_unlock == 1 || ext.login_vip != 0) {
            holder.chat.setText("可以私聊");
        } else {
            holder.chat.setText("私聊未解锁，解锁卡：" + ext.chat_unlock_card);
        }
    }

    private static void append(StringBuilder out, String label, String value) {
        // Empty values are skipped, so no label appears without a value, and a newline goes only
        // between entries. For example, age "25", height "" and job "teacher" give two lines: the
        // age line and the job line.
        if (!value.isEmpty()) {
            out.append(out.length() > 0 ? "\n" : "").append(label).append("：").append(value);
        }
    }

    /**
     * The holder builds its views in code. Details is added before chat, so it sits above it in
     * the vertical root.
     */
    static class InfoHolder extends RecyclerView.ViewHolder {
        final TextView details;
        final TextView chat;

        InfoHolder(LinearLayout root) {
            super(root);
            details = new TextView(root.getContext());
            details.setTextColor(0xFF222222);
            root.addView(details);
            chat = new TextView(root.getContext());
            chat.setTextColor(0xFF666666);
            root.addView(chat);
        }
    }
}
