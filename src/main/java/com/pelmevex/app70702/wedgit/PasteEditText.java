/*
 * Keeps a list of every mention ever inserted with setObject; nothing removes entries, and
 * getAtUidList decides which still count by searching the current text for each mention's show
 * text. Paste is intercepted so that only text reaches the box. Both paste and mentions go through
 * insertAtCursor, which replaces any selection.
 */
package com.pelmevex.app70702.wedgit;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.wangjing.dbhelper.wedgit.RObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The reply box: pastes plain text only, and holds mentions ({@link RObject}, inserted as
 * "@nickname ") whose user ids go with the reply while their text is still in the box.
 */
public class PasteEditText extends AppCompatEditText {
    private final List<RObject> objects = new ArrayList<>();

    public PasteEditText(Context context) {
        super(context);
    }

    public PasteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PasteEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        if (id == android.R.id.paste) {
            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // Without a non-empty clip, falls through to the default paste.
            if (clipboard != null && clipboard.hasPrimaryClip() && clipboard.getPrimaryClip().getItemCount() > 0) {
                ClipData.Item item = clipboard.getPrimaryClip().getItemAt(0);
                // coerceToText gives any clip item as text, and the toString below drops any
                // spans, so only plain characters are inserted.
                CharSequence text = item.coerceToText(getContext());
                insertAtCursor(text == null ? "" : text.toString());
                return true;
            }
        }
        return super.onTextContextMenuItem(id);
    }

    /** Inserts a mention at the cursor, followed by a space. */
    public void setObject(RObject object) {
        if (object == null) {
            return;
        }
        objects.add(object);
        insertAtCursor(object.getShowText() + " ");
    }

    /** The uids of the mentions still in the text, comma separated. */
    public String getAtUidList() {
        String text = getText() == null ? "" : getText().toString();
        StringBuilder builder = new StringBuilder();
        for (RObject object : objects) {
            // A substring check: a mention counts while its show text appears anywhere in the box,
            // and a mention added twice contributes its uid twice, e.g. "1,1".
            if (text.contains(object.getShowText())) {
                if (builder.length() > 0) {
                    builder.append(',');
                }
                builder.append(object.getUid());
            }
        }
        return builder.toString();
    }

    /** The text to send, mentions included as "@nickname". */
    public String getAbbContent() {
        return getText() == null ? "" : getText().toString();
    }

    private void insertAtCursor(String text) {
        Editable editable = getText();
        if (editable == null) {
            setText(text);
            return;
        }
        // The selection is -1 when there is no cursor, and clamping turns that into an insert at
        // 0. Math.min and Math.max also handle a backwards selection: start 5 and end 2 replace
        // 2..5.
        int start = Math.max(getSelectionStart(), 0);
        int end = Math.max(getSelectionEnd(), 0);
        editable.replace(Math.min(start, end), Math.max(start, end), text);
    }
}
