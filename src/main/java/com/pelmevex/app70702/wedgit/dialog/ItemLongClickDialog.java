/*
 * Wraps an AlertDialog holding a single list item. Choosing it puts content on the clipboard as
 * plain text labelled "content" and shows a short toast.
 */
package com.pelmevex.app70702.wedgit.dialog;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

/** The menu a long press on a post's text opens: copy the text. */
public class ItemLongClickDialog {
    private final AlertDialog dialog;

    public ItemLongClickDialog(final Context context, final String content) {
        // The list has one item, so which is always 0 and is not read. Tapping a list item also
        // closes the AlertDialog by itself.
        dialog = new AlertDialog.Builder(context).setItems(new String[]{"复制"}, (d, which) -> {
            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setPrimaryClip(ClipData.newPlainText("content", content));
            Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
        }).create();
    }

    public void show() {
        dialog.show();
    }
}
