package com.pelmevex.app70702.activity.infoflowmodule.viewholder;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.infoflowmodule.delegateadapter.PaiDelegateAdapter;
import com.pelmevex.app70702.entity.infoflowmodule.InfoFlowPaiEntity;
import com.pelmevex.app70702.wedgit.dialog.PaiItemManagerDialog;
import com.wangjing.expandablelayout.ExpandableTextview;

/** A pai row (item_info_flow_pai): its author, its text, and the manage menu at the top right. */
public class InfoFlowPaiViewHolder extends RecyclerView.ViewHolder {
    private TextView tv_name;
    private ExpandableTextview expand_text_view;
    private View ll_right_top;

    public InfoFlowPaiViewHolder(View itemView) {
        super(itemView);
        tv_name = itemView.findViewById(R.id.tv_name);
        expand_text_view = itemView.findViewById(R.id.expand_text_view);
        ll_right_top = itemView.findViewById(R.id.ll_right_top);
    }

    public void bindData(final Context context, final InfoFlowPaiEntity entity, int offsetTotal, FragmentManager fragmentManager,
                         PaiDelegateAdapter delegateAdapter, final PaiItemManagerDialog.OnUpdateListListener listener,
                         SparseBooleanArray sparseBooleanArray, BaseView.ClosePaiAdListener closePaiAdListener) {
        tv_name.setText(entity.getNickname());
        expand_text_view.setText(entity.getContent());
        ll_right_top.setOnClickListener(v -> new PaiItemManagerDialog(context, entity.getId(), entity.getUser_id(), listener).show());
    }
}
