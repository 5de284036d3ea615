/*
 * Builds its layout in code as a vertical column: the message and two buttons. The open button
 * dismisses and then calls GuideUtil.INSTANCE.openNotificationLock with the dialog's context;
 * cancel only dismisses. All views and scene are public final, so the caller can restyle them or
 * read which place opened the dialog.
 */
package com.pelmevex.app70702.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.util.GuideUtil;

/**
 * Tells the user that the app's notifications are turned off and offers to open the system's
 * notification settings. scene names the place that shows it (GuideUtil.showNotificationDialog).
 */
public class NotificationCloseDialog extends Dialog {
    /**
     * Stored as given and never read in this class.
     */
    public final int scene;
    public final TextView messageView;
    public final Button openButton;
    public final Button cancelButton;

    public NotificationCloseDialog(Context context, int scene) {
        super(context);
        this.scene = scene;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        // 20 dp of padding in pixels, e.g. density 3.0 gives 60 px.
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);
        messageView = new TextView(context);
        messageView.setText(R.string.notification_close_dialog_message);
        root.addView(messageView);
        openButton = new Button(context);
        openButton.setText(R.string.notification_close_dialog_open);
        openButton.setOnClickListener(v -> {
            // getContext stays usable after dismiss, so closing first does not lose the context
            // the next call needs.
            dismiss();
            GuideUtil.INSTANCE.openNotificationLock(getContext());
        });
        root.addView(openButton);
        cancelButton = new Button(context);
        cancelButton.setText(R.string.notification_close_dialog_cancel);
        cancelButton.setOnClickListener(v -> dismiss());
        root.addView(cancelButton);
        setContentView(root);
    }
}
