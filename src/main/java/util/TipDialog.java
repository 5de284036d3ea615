/*
 * MessageDialog without a title.
 */
package util;

import android.content.Context;

/**
 * A notice with one button and no title (the password change's "sign in again"): a
 * {@link MessageDialog} shown without its title.
 */
public class TipDialog extends MessageDialog {

    public TipDialog(Context context) {
        super(context);
    }

    public void show(String content, String buttonText) {
        // TextUtils.isEmpty treats a null title as empty, so MessageDialog hides the title view.
        showInfo(null, content, buttonText);
    }
}
