/*
 * An EditText that stands in for a rich-text editor. A TextWatcher keeps whole-text snapshots on
 * undo and redo stacks and reports each change three ways: as HTML, as plain text and as a length.
 * step moves a snapshot between the stacks and sets restoring, so the watcher does not record its
 * own setText. The insert helpers write at the cursor and go through the watcher, so each insert
 * is undoable. loadEditUrl only posts a ready callback.
 */
package com.pelmevex.app70702.newforum.widget;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * The rich-text box of a thread block. The site's editor page (edit_url) is a script page that
 * this program cannot run here, so the block is a native text box with the editor's calls: the
 * text goes out as HTML (onTextChange, getHtml), as plain text and as its length; setHtml shows a
 * block's HTML; mentions, topics and faces are inserted at the cursor as text; undo and redo step
 * through the text's states. The "page" is ready at once after loadEditUrl.
 */
public class RichEditor extends EditText {
    public enum Type {
        BOLD, ITALIC, UNDERLINE, H1, H2, H3
    }

    public interface OnTextChangeListener {
        void onTextChange(String text);

        void onTextChangeWithoutHtml(String text);

        void onTextNumber(int textNumber);
    }

    public interface AfterInitialLoadListener {
        void onAfterInitialLoad(boolean isReady);
    }

    public interface OnDecorationStateListener {
        void onStateChangeListener(String text, List<Type> types);
    }

    private OnTextChangeListener textChangeListener;
    private AfterInitialLoadListener initialLoadListener;
    private OnDecorationStateListener decorationStateListener;
    /**
     * Undo holds earlier texts with the most recent on top; redo holds texts that were undone.
     */
    private final Deque<String> undoStates = new ArrayDeque<>();
    private final Deque<String> redoStates = new ArrayDeque<>();
    /**
     * The text as of the last watcher run; it becomes the undo snapshot when the next change
     * arrives.
     */
    private String lastText = "";
    /**
     * True only while step runs setText, so restored text is not recorded as a new edit.
     */
    private boolean restoring;

    public RichEditor(Context context) {
        this(context, null);
    }

    public RichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Records only real changes made outside undo and redo, and a new edit clears
                // redo. Starting empty and typing "a" then "b" pushes "" and then "a". Undo then
                // puts "ab" on redo and restores "a".
                if (!restoring && !lastText.equals(s.toString())) {
                    undoStates.push(lastText);
                    redoStates.clear();
                }
                // Updated even while restoring, so the next edit pushes the restored text as its
                // snapshot.
                lastText = s.toString();
                if (textChangeListener != null) {
                    textChangeListener.onTextChange(getHtml());
                    textChangeListener.onTextChangeWithoutHtml(lastText);
                    textChangeListener.onTextNumber(lastText.length());
                }
            }
        });
        setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus && decorationStateListener != null) {
                // The type list is always empty because no styles are tracked.
                decorationStateListener.onStateChangeListener(getText().toString(), new ArrayList<>());
            }
        });
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        textChangeListener = listener;
    }

    public void setOnInitialLoadListener(AfterInitialLoadListener listener) {
        initialLoadListener = listener;
    }

    public void setOnDecorationChangeListener(OnDecorationStateListener listener) {
        decorationStateListener = listener;
    }

    public void setNeedTouchEvent(boolean needTouchEvent) {
        // Only focusability in touch mode changes.
        setFocusableInTouchMode(needTouchEvent);
    }

    public void loadEditUrl(String url) {
        // The url is not used. Ready is reported as true on the next message-loop turn, and the
        // listener is read then, so one set right after this call is still called.
        post(() -> {
            if (initialLoadListener != null) {
                initialLoadListener.onAfterInitialLoad(true);
            }
        });
    }

    public void setHtml(String html) {
        // The HTML is reduced to plain text with tags dropped and then trimmed; null or empty
        // input clears the box. Equal text is left alone, so no undo entry is added and the cursor
        // stays where it is.
        String text = TextUtils.isEmpty(html) ? "" : Html.fromHtml(html).toString().trim();
        if (!text.equals(getText().toString())) {
            setText(text);
            setSelection(text.length());
        }
    }

    public String getHtml() {
        // Escapes HTML characters, then turns newlines into <br>. For example, "a<b" followed by a
        // newline and "c" becomes "a&lt;b<br>c".
        return TextUtils.htmlEncode(getText().toString()).replace("\n", "<br>");
    }

    public void focusEditor() {
        requestFocus();
    }

    public void insertAt(String uid, String nickname) {
        // Inserts "@", the nickname and a trailing space.
        insert("@" + nickname + " ");
    }

    public void insertTopic(String direct, String title) {
        // Inserts the title between two # signs, followed by a space.
        insert("#" + title + "# ");
    }

    public void insertExpression(String path, String value, String alt, int width, int height) {
        // Only alt appears in the text, wrapped in square brackets.
        insert("[" + alt + "]");
    }

    public void undo() {
        step(undoStates, redoStates);
    }

    public void redo() {
        step(redoStates, undoStates);
    }

    private void step(Deque<String> from, Deque<String> to) {
        // An empty stack makes undo or redo do nothing.
        if (from.isEmpty()) {
            return;
        }
        // The current text goes onto the opposite stack so that this step can be reversed.
        to.push(getText().toString());
        restoring = true;
        setText(from.pop());
        setSelection(getText().length());
        restoring = false;
    }

    private void insert(String text) {
        // getSelectionStart returns -1 when there is no selection, so the text then goes at the
        // start.
        int start = Math.max(getSelectionStart(), 0);
        getText().insert(start, text);
    }
}
