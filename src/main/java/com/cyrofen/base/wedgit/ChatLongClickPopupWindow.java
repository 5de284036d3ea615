/*
 * A builder for a horizontal popup of text entries. create, setType and addItem gather the
 * settings, and each call to show builds new views and a new PopupWindow from them. Entries appear
 * in the order they were added.
 */
package com.cyrofen.base.wedgit;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/** The long-press menu over a chat row: one entry per item, in a row over (type 1) or under (2) it. */
public class ChatLongClickPopupWindow {

    /** One entry: its text and what a tap on it does. */
    public interface MenuItem {
        @NonNull
        String getText();

        @NonNull
        View.OnClickListener getClickListener();
    }

    private final Context context;
    private final List<MenuItem> items = new ArrayList<>();
    /**
     * Any value other than 2 places the menu above the anchor, so the default of 1 means above.
     */
    private int type = 1;

    private ChatLongClickPopupWindow(Context context) {
        this.context = context;
    }

    public static ChatLongClickPopupWindow create(Context context) {
        return new ChatLongClickPopupWindow(context);
    }

    public ChatLongClickPopupWindow setType(int type) {
        this.type = type;
        return this;
    }

    public ChatLongClickPopupWindow addItem(MenuItem item) {
        items.add(item);
        return this;
    }

    /** Shows the entries at the anchor; a tap on one runs it and closes the menu. */
    public void show(View anchor) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        // Focusable, so a back press or an outside tap dismisses it, and it takes touches while
        // shown.
        PopupWindow window = new PopupWindow(row, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        for (MenuItem item : items) {
            TextView entry = new TextView(context);
            entry.setText(item.getText());
            entry.setGravity(Gravity.CENTER);
            entry.setPadding(24, 16, 24, 16);
            // The menu closes before the item's listener runs, and the listener receives the
            // entry's view.
            entry.setOnClickListener(v -> {
                window.dismiss();
                item.getClickListener().onClick(v);
            });
            row.addView(entry);
        }
        window.setOutsideTouchable(true);
        // Above is a drop-down shifted up by twice the anchor's height, which puts the popup's top
        // one anchor height above the anchor's top. Example: a 100 px anchor gives a y offset of
        // -200.
        window.showAsDropDown(anchor, 0, type == 2 ? 0 : -anchor.getHeight() * 2);
    }
}
