/*
 * A two-button dialog that adds nothing to Custom2btnDialog; its constructor only passes the
 * context on.
 */
package com.pelmevex.app70702.wedgit;

import android.content.Context;

import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;

/**
 * The two-button dialog shown with a title: showInfo(title, content, okText, cancelText).
 */
public class CustomTitleDialog extends Custom2btnDialog {

    public CustomTitleDialog(Context context) {
        super(context);
    }
}
