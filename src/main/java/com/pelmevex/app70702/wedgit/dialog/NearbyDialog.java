/*
 * Gender chooser. Each of the three entries in dialog_nearby dismisses the dialog and then passes
 * its gender code to the listener set through setOnScreenChangedListener. Without a listener, a
 * choice only closes the dialog.
 */
package com.pelmevex.app70702.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;

import com.pelmevex.app70702.R;

/**
 * The filter of people nearby: a gender (0 all, 1 men, 2 women); a choice closes the dialog and
 * tells the listener, with the time and age limits left at 0 (any).
 */
public class NearbyDialog extends Dialog {
    public interface OnScreenChangedListener {
        void onScreenChanged(int gender, int experid, int expierto);
    }

    private OnScreenChangedListener listener;

    public NearbyDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_nearby);
        int[] ids = {R.id.tv_all, R.id.tv_man, R.id.tv_woman};
        for (int i = 0; i < ids.length; i++) {
            // The code is the entry's index in ids, so tv_all is 0, tv_man 1 and tv_woman 2;
            // reordering the array changes the values.
            final int gender = i;
            findViewById(ids[i]).setOnClickListener(v -> {
                dismiss();
                if (listener != null) {
                    listener.onScreenChanged(gender, 0, 0);
                }
            });
        }
    }

    public void setOnScreenChangedListener(OnScreenChangedListener listener) {
        this.listener = listener;
    }
}
