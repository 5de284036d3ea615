/*
 * A dialog that lists reward steps as tappable rows. A tap marks only that step as selected in the
 * passed objects, reports it and closes the dialog. setData builds the whole content, so it must
 * run before the dialog is shown.
 */
package com.pelmevex.app70702.newforum.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevex.app70702.newforum.entity.RewardStepBean;
import com.wangjing.utilslibrary.DensityUtil;

import java.util.List;

import callback.DataCallback;

/** The choice of a block's reward step (who may read it: the steps the board's publish settings give). */
public class RewardDialog extends Dialog {
    public RewardDialog(Context context) {
        super(context);
    }

    public void setData(List<RewardStepBean> steps, DataCallback<RewardStepBean> callback) {
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        int padding = DensityUtil.dp2px(getContext(), 12);
        // An empty list leaves a dialog with no rows and nothing to pick.
        for (RewardStepBean step : steps) {
            TextView row = new TextView(getContext());
            row.setPadding(padding, padding, padding, padding);
            row.setText(step.title);
            // The selected look shows the flags as passed in, which may mark several steps or
            // none.
            row.setSelected(step.isSelect);
            row.setOnClickListener(v -> {
                for (RewardStepBean other : steps) {
                    // Flags are rewritten on the caller's own objects, so the next setData with
                    // the same list starts from this choice.
                    other.isSelect = other == step;
                }
                callback.getData(step);
                dismiss();
            });
            list.addView(row);
        }
        setContentView(list);
    }
}
