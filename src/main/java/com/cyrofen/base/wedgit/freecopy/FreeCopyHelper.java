/*
 * Takes over the TextView's long-click and click listeners as soon as it is built, replacing any
 * set on it before. It forwards both to an OnSelectListener that can be set later. The selection
 * is only a flag; this class neither picks a text range nor draws anything. A long press sets the
 * flag and calls onLongClick, onTextSelected, then onSelectAllShowCustomPop (only with selectAll),
 * then onShowCustomPop, in that order. dismiss clears the flag and reports the two dismiss
 * callbacks.
 */
package com.cyrofen.base.wedgit.freecopy;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * Makes a chat row's text selectable: a long press selects the text (all of it when asked), tells
 * the listener, and asks it to show its own menu; a tap is passed on as a click.
 */
public class FreeCopyHelper {

    /** What happens to the selection. */
    public interface OnSelectListener {
        void onDismiss();

        void onShowCustomPop();

        void onDismissCustomPop();

        void onClickUrl(@Nullable String url);

        void onTextSelected(@Nullable String text);

        void onSelectAllShowCustomPop();

        void onLongClick(@Nullable View v, FreeCopyHelper currentItem);

        void onScrolling();

        void onReset();

        void onClick(@Nullable View v, @Nullable String content);
    }

    public static class Builder {
        final TextView textView;
        boolean selectAll;

        public Builder(TextView textView) {
            this.textView = textView;
        }

        public Builder setCursorHandleColor(int color) {
            return this;
        }

        public Builder setCursorHandleSizeInDp(float size) {
            return this;
        }

        public Builder setSelectedColor(int color) {
            return this;
        }

        public Builder setSelectAll(boolean selectAll) {
            this.selectAll = selectAll;
            return this;
        }

        public Builder setScrollShow(boolean show) {
            return this;
        }

        public Builder setMagnifierShow(boolean show) {
            return this;
        }

        public Builder setCursorEnabled(boolean enabled) {
            return this;
        }

        public Builder setPopSpanCount(int count) {
            return this;
        }

        public FreeCopyHelper build() {
            return new FreeCopyHelper(this);
        }
    }

    private final TextView textView;
    private final boolean selectAll;
    private OnSelectListener listener;
    private boolean selected;

    /**
     * Only Builder.build calls this. The listeners are installed before any OnSelectListener
     * exists, so each lambda checks for null when the event arrives.
     */
    FreeCopyHelper(Builder builder) {
        textView = builder.textView;
        selectAll = builder.selectAll;
        textView.setOnLongClickListener(v -> {
            if (listener == null) {
                // Not consuming the long press without a listener leaves it to normal handling, so
                // the release may still count as a click.
                return false;
            }
            selected = true;
            listener.onLongClick(v, this);
            // With selectAll the listener gets the whole text. Otherwise it gets null, since no
            // partial selection is tracked.
            listener.onTextSelected(selectAll ? String.valueOf(textView.getText()) : null);
            if (selectAll) {
                listener.onSelectAllShowCustomPop();
            }
            listener.onShowCustomPop();
            // Consuming the long press keeps its release from also firing the click listener
            // below.
            return true;
        });
        textView.setOnClickListener(v -> {
            if (listener != null) {
                // A tap always passes the full current text, whatever the selectAll setting.
                listener.onClick(v, String.valueOf(textView.getText()));
            }
        });
    }

    /**
     * Returns this so it can be chained after build. Setting null stops forwarding, and long
     * presses are then no longer consumed.
     */
    public FreeCopyHelper setSelectListener(OnSelectListener listener) {
        this.listener = listener;
        return this;
    }

    /** Ends the selection and its menu. */
    public void dismiss() {
        // The flag makes each long press dismiss at most once. Repeated calls, or calls with no
        // selection, report nothing. onDismissCustomPop is always reported before onDismiss.
        if (selected && listener != null) {
            selected = false;
            listener.onDismissCustomPop();
            listener.onDismiss();
        }
    }
}
