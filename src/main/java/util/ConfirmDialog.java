/*
 * Renames Custom2btnDialog's buttons for screens that call the confirm button left and the cancel
 * button right.
 */
package util;

import android.content.Context;
import android.widget.Button;

import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;

/**
 * The two-button question dialog under the name many screens give it: the app's
 * Custom2btnDialog, with the first button text on the "left" button and the second on the "right"
 * one (showInfo(title, content, leftText, rightText)); showInfo(content, okText, cancelText) and
 * showConfirm name the confirm and cancel buttons.
 */
public class ConfirmDialog extends Custom2btnDialog {

    public ConfirmDialog(Context context) {
        super(context);
    }

    public ConfirmDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /** A question and its confirm and cancel buttons. */
    public void showConfirm(String content, String okText, String cancelText) {
        // Same as the three-argument showInfo.
        showInfo(content, okText, cancelText);
    }

    /** The button showing the first button text. */
    public Button getLeftButton() {
        // The confirm button; BaseDialog calls this same button right, so code moving between the
        // two classes must swap the names.
        return getConfirmButton();
    }

    /** The button showing the second button text. */
    public Button getRightButton() {
        return getCancelButton();
    }
}
