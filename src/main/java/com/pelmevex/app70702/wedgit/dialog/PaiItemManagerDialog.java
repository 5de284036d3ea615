package com.pelmevex.app70702.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The manage menu of a pai row: delete the post or blacklist its author; the row's list is told
 * to drop it.
 */
public class PaiItemManagerDialog extends Dialog {

    public interface OnUpdateListListener {
        void onAddBlackList(int uid);

        void onDelete(int adapterPos);
    }

    public PaiItemManagerDialog(Context context, final int sideId, final int uid, final OnUpdateListListener listener) {
        super(context);
        LinearLayout menu = new LinearLayout(context);
        menu.setOrientation(LinearLayout.VERTICAL);
        TextView delete = new TextView(context);
        delete.setText("删除");
        delete.setOnClickListener(v -> {
            dismiss();
            listener.onDelete(sideId);
        });
        TextView black = new TextView(context);
        black.setText("拉黑");
        black.setOnClickListener(v -> {
            dismiss();
            listener.onAddBlackList(uid);
        });
        menu.addView(delete);
        menu.addView(black);
        setContentView(menu);
    }
}
