/*
 * Adapts Custom2btnDialog for dialogs that need styled, clickable message text and control over
 * closing. A shared no-op listener stands in for automatic dismissal, and the buttons and content
 * view are exposed under left and right names.
 */
package util;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;

/**
 * The two-button dialog as the dialogs built on it (PrivacyDialog) use it: a title, a message
 * that may carry styled text and links, the right button (the first label, confirm) and the left
 * one (the second label, cancel). With auto-dismiss off a button no longer closes the dialog: the
 * caller's own click listeners decide. The first commit lacks the class; it is the app's
 * Custom2btnDialog under this name.
 */
public class BaseDialog extends Custom2btnDialog {

    /**
     * Empty on both buttons and holding no state, so one instance serves every dialog.
     */
    private static final OperationLisenter KEEP_OPEN = new OperationLisenter() {
        @Override
        public void onConfirm() {
        }

        @Override
        public void onCancel() {
        }
    };

    public BaseDialog(Context context) {
        super(context);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /** Whether a tap on a button closes the dialog (the default) or leaves that to the caller. */
    public void setAutoDismiss(boolean autoDismiss) {
        // null keeps the default closing; the no-op listener leaves closing to the caller's own
        // click listeners.
        setOpereationListener(autoDismiss ? null : KEEP_OPEN);
    }

    /** The dialog's own view (the layout set as its content). */
    public View getContainerView() {
        // The first child of the window's content frame, which is the layout given as the dialog's
        // content.
        return ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
    }

    /** The right button, which shows the first button label. */
    public Button getRightButton() {
        return getConfirmButton();
    }

    /** The left button, which shows the second button label. */
    public Button getLeftButton() {
        return getCancelButton();
    }

    /** Shows the title, the (styled) message with its links clickable, and the right and left labels. */
    public void showInfo(String title, CharSequence content, String rightText, String leftText) {
        // The message is first set to empty and then replaced with the CharSequence, so its spans
        // survive; swapping the two steps would leave the message blank.
        showInfo(title, "", rightText, leftText);
        getContentTextView().setText(content);
        // Without LinkMovementMethod the clickable spans in the message would not react to taps.
        getContentTextView().setMovementMethod(LinkMovementMethod.getInstance());
    }
}
