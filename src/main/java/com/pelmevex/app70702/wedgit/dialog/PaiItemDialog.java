/*
 * Shows a bottom-anchored action menu for one item, with rows for manage, copy text, blacklist,
 * delete, report and cancel. The constructor inflates the layout, pins the window to the bottom at
 * full screen width, then looks up each row and routes its clicks to this dialog. Callers then
 * call setOptions to hide the rows that do not apply and to pass in the listener. onClick forwards
 * each tap to that listener, and only the cancel row closes the dialog itself.
 */
package com.pelmevex.app70702.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.pelmevex.app70702.R;
import com.wangjing.utilslibrary.DensityUtil;

public class PaiItemDialog extends Dialog implements View.OnClickListener{
    /**
     * Receives the action chosen in the menu; none of its methods is called for the cancel row.
     */
    public interface PaiItemListener{
        void onManager(); //管理
        void onCopy(); //复制文本
        void onBlacklist(); //拉入黑名单
        void onDelete(); //删除动态
        void onReport(); //举报
    }

    public Context context;
    public LinearLayout contentView;
    public LinearLayout manager; //管理

    public LinearLayout copy; //复制文本
    public LinearLayout blacklist; //拉入黑名单
    public LinearLayout delete; //删除动态
    public LinearLayout report; //举报
    public LinearLayout cancel; //取消
    public PaiItemListener listener;

    public PaiItemDialog(@NonNull Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
        // Inflated with no parent, so the window size set below, not the layout root, decides the
        // dialog's width and height.
        this.contentView = (LinearLayout)LayoutInflater.from(context).inflate(R.layout.dialog_pai_item, null);
        this.setContentView(contentView);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.qf_anim_bottom);
        window.setLayout(DensityUtil.getScreenWidth(this.context), ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setCanceledOnTouchOutside(true);
        this.bindViews();
    }

    public void onInit(){
    }

    /**
     * Runs from the constructor after inflation; every row id must exist in dialog_pai_item,
     * otherwise the setOnClickListener calls throw a NullPointerException.
     */
    public final void bindViews() {
        manager = contentView.findViewById(R.id.pai_item_manager);
        copy = contentView.findViewById(R.id.pai_item_copy);
        blacklist = contentView.findViewById(R.id.pai_item_blacklist);
        delete = contentView.findViewById(R.id.pai_item_delete);
        report = contentView.findViewById(R.id.pai_item_report);
        cancel = contentView.findViewById(R.id.pai_item_cancel);

        manager.setOnClickListener(this);
        copy.setOnClickListener(this);
        blacklist.setOnClickListener(this);
        delete.setOnClickListener(this);
        report.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    /**
     * Rows are only ever hidden here, never shown again, so a second call keeps what the first one
     * hid. Example: isMine true and hasAuth false leave copy, delete and cancel visible.
     */
    public void setOptions(boolean isMine, boolean hasAuth, PaiItemListener listener){
        if(isMine){
            blacklist.setVisibility(View.GONE);
            report.setVisibility(View.GONE);
        }else{
            delete.setVisibility(View.GONE);
        }

        if(!hasAuth)
            manager.setVisibility(View.GONE);
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // Action rows keep the dialog open, so the listener must dismiss it if needed; with a null
        // listener they do nothing.
        switch (view.getId()) {
            case R.id.pai_item_blacklist:
                if (listener != null)
                    listener.onBlacklist();
                break;
            case R.id.pai_item_cancel:
                dismiss();
                break;
            case R.id.pai_item_copy:
                if (listener != null)
                    listener.onCopy();
                break;
            case R.id.pai_item_delete:
                if (listener != null)
                    listener.onDelete();
                break;
            case R.id.pai_item_manager:
                if (listener != null)
                    listener.onManager();
                break;
            case R.id.pai_item_report:
                if (listener != null)
                    listener.onReport();
                break;
        }
    }
}
