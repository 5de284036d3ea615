/*
 * Moves one attached panel vertically between two translationY positions, by drag or by an
 * animated call, and tells the listener each move. attach() must come first: until then touches
 * fall through to FrameLayout and expand()/collapse() do nothing. Both end positions are worked
 * out afresh from the mode, the offset and the current height each time, so they follow a resize.
 * Lifting the finger snaps to the nearer end through the same moveTo() that the public calls use.
 */
package com.pelmevex.app70702.activity.redpacket;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The red packet detail's sliding body: a panel attached to it moves up over the packet's header
 * (expanded, "open") or back down (collapsed, "close"), by drag or by expand()/collapse(). The
 * listener follows the move with a progress from 0 (expanded) to 1 (collapsed), so the header
 * can cross-fade with it.
 */
public class MoveGroupView extends FrameLayout {

    /** Told how far the panel has moved and when it settles. */
    public interface ViewStateListener {
        /** 0 when the panel is fully expanded, 1 when it is fully collapsed. */
        void onProgress(float percent);

        void open();

        void close();

        /** The panel was put back where attach placed it. */
        void onReset();
    }

    /** Mode of attach: collapsed with the header hidden (offset applies). */
    public static final int MODE_NO_HEADER = 0;
    /** Mode of attach: collapsed below the header. */
    public static final int MODE_HEADER = 1;
    /** Mode of attach: starts expanded over a story banner. */
    public static final int MODE_STORY = 2;

    private View panel;
    private int mode;
    private int offset;
    private boolean expanded;
    private ViewStateListener listener;
    /**
     * The finger's raw screen Y and the panel's translation at ACTION_DOWN; each move adds the
     * finger's travel since then to that start translation.
     */
    private float downY;
    private float downTranslation;

    public MoveGroupView(Context context) {
        super(context);
    }

    public MoveGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewStateListener(ViewStateListener listener) {
        this.listener = listener;
    }

    /**
     * Takes charge of the panel. Mode 2 starts expanded; modes 0 and 1 start collapsed, moved by
     * offset pixels (negative is up).
     */
    public void attach(View panel, int mode, int offset) {
        this.panel = panel;
        this.mode = mode;
        this.offset = offset;
        this.expanded = mode == MODE_STORY;
        // The panel is placed directly, not animated, and onReset fires with no onProgress, so a
        // listener sets its own starting look.
        panel.setTranslationY(expanded ? expandedY() : collapsedY());
        if (listener != null) {
            listener.onReset();
        }
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void expand() {
        moveTo(true);
    }

    public void collapse() {
        moveTo(false);
    }

    /** The panel's position when collapsed: the attach offset. */
    private float collapsedY() {
        // Story mode ignores offset: it rests at 0 expanded and one travel below collapsed.
        // Example: height 900 gives travel 300, and offset -50 puts collapsed at -50 and expanded
        // at -350.
        return mode == MODE_STORY ? getTravel() : offset;
    }

    /** The panel's position when expanded: up by the travel distance. */
    private float expandedY() {
        return mode == MODE_STORY ? 0 : offset - getTravel();
    }

    /** How far the panel travels: a third of this view's height. */
    private float getTravel() {
        // Height is 0 before layout; both ends then coincide and the panel does not move.
        return getHeight() / 3f;
    }

    private void moveTo(boolean expand) {
        if (panel == null) {
            return;
        }
        // The flag flips and the listener hears 0 or 1 and open or close at once, not when the 200
        // ms slide ends.
        expanded = expand;
        panel.animate().translationY(expand ? expandedY() : collapsedY()).setDuration(200).start();
        if (listener != null) {
            listener.onProgress(expand ? 0f : 1f);
            if (expand) {
                listener.open();
            } else {
                listener.close();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (panel == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getRawY();
                downTranslation = panel.getTranslationY();
                return true;
            case MotionEvent.ACTION_MOVE: {
                float top = expandedY();
                float bottom = collapsedY();
                // Clamped between the two ends, expanded being the smaller value. In the example,
                // a finger rising 120 px from collapsed gives -50 - 120 = -170.
                float y = Math.max(top, Math.min(bottom, downTranslation + event.getRawY() - downY));
                panel.setTranslationY(y);
                // The bottom > top guard skips progress when travel is 0, avoiding a division by
                // zero. For -170 it is (-170 + 350) / 300 = 0.6.
                if (listener != null && bottom > top) {
                    listener.onProgress((y - top) / (bottom - top));
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                // A cancel settles like a lift. In the example middle is -200; -170 is not below
                // it, so the panel collapses again.
                float middle = (expandedY() + collapsedY()) / 2;
                moveTo(panel.getTranslationY() < middle);
                return true;
            }
            default:
                return super.onTouchEvent(event);
        }
    }
}
