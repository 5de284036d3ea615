/*
 * Keeps at most three views made by the adapter, stacked so item 0 is the last child and draws on
 * top, and rebuilds them all whenever the adapter reports a change. onInterceptTouchEvent lets
 * children keep a touch until the finger passes the touch slop. onTouchEvent then drags the top
 * card and, on release, either flings it out or animates it back. A fling ends in onFlung, which
 * asks the listener to drop item 0. The data change that follows calls refill, which also clears
 * the dragging and flinging flags.
 */
package com.pelmevex.app70702.wedgit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Adapter;
import android.widget.AdapterView;

/**
 * Stack of swipe cards made from an Adapter: item 0 lies on top with up to two more peeking out
 * below. The top card follows the finger; let go more than a quarter of the width to the right it
 * flies out as a like, to the left as a dislike, else it springs back. rotationLeft/rotationtRight
 * fly it out from code. A tap on it is an item click. The onDragListener removes the item from
 * the data and notifies the adapter, which rebuilds the stack.
 */
public class DragCardsView extends AdapterView<Adapter> {

    /**
     * Cards built at once; items past the third get no view until earlier ones are removed.
     */
    private static final int MAX_VISIBLE = 3;
    /**
     * After a fling, onAdapterAboutToEmpty fires while this many items or fewer remain.
     */
    private static final int ABOUT_TO_EMPTY = 3;
    /**
     * Degrees of tilt, reached by a drag across the full width and by every fling.
     */
    private static final float MAX_ROTATION = 15f;
    private static final long FLING_DURATION = 250;
    private static final long RETURN_DURATION = 200;

    /**
     * Told how the top card moves and where it goes.
     */
    public interface onDragListener {
        /** The top card flew out, to the right (is_like) or to the left; remove item 0. */
        void removeFirstObjectInAdapter(boolean is_like);

        /** After a card flew out, itemsInAdapter (3 or fewer) cards are left. */
        void onAdapterAboutToEmpty(int itemsInAdapter);

        /** The top card is dragged this many pixels from its place. */
        void onCardMoveDistance(double distance);

        /** The top card is dragged left, by this fraction (0..1) of half the width. */
        void onSelectLeft(double progress);

        /** The top card is dragged right, by this fraction (0..1) of half the width. */
        void onSelectRight(double progress);

        /** The top card was let go too early and goes back. */
        void onCardReturn();
    }

    /**
     * Told when the top card is tapped; itemposition is 0, dataObject the adapter's item 0.
     */
    public interface OnItemClickListener {
        void onItemClicked(int itemposition, Object dataObject);
    }

    /**
     * Any change or invalidation rebuilds the whole stack, since removing item 0 shifts the
     * position of every shown card.
     */
    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            refill();
        }

        @Override
        public void onInvalidated() {
            refill();
        }
    };

    /**
     * Pixels the finger must move on either axis before a touch turns into a drag.
     */
    private final int touchSlop;
    private final float density;
    private Adapter adapter;
    private onDragListener dragListener;
    private OnItemClickListener itemClickListener;
    private View dislikeView;
    private View likeView;
    /**
     * The view of item 0, always the last child. It is null when the adapter is missing or empty,
     * and then all touch handling is off.
     */
    private View topCard;
    /**
     * Finger position at ACTION_DOWN; drag offsets are measured from it.
     */
    private float downX;
    private float downY;
    private boolean dragging;
    /**
     * Set from the start of a fling until refill runs. While it is set, touches are ignored and
     * further flings are refused.
     */
    private boolean flinging;

    public DragCardsView(Context context) {
        this(context, null);
    }

    public DragCardsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        density = getResources().getDisplayMetrics().density;
    }

    @Override
    public Adapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Stops the old adapter from rebuilding this view once it has been replaced.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataObserver);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
        }
        refill();
    }

    @Override
    public View getSelectedView() {
        return topCard;
    }

    /**
     * Does nothing: the top card is always item 0.
     */
    @Override
    public void setSelection(int position) {
    }

    public void setFlingListener(onDragListener listener) {
        this.dragListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * The dislike and like buttons: each grows by up to a fifth while the card is dragged toward
     * its side.
     */
    public void setLikeView(View dislikeView, View likeView) {
        this.dislikeView = dislikeView;
        this.likeView = likeView;
    }

    /** Flies the top card out to the left, as a dislike. */
    public void rotationLeft() {
        flingOut(false);
    }

    /** Flies the top card out to the right, as a like. */
    public void rotationtRight() {
        flingOut(true);
    }

    private void refill() {
        // Throws away every card and all drag state. Views are never reused, because convertView
        // is always passed as null.
        removeAllViewsInLayout();
        topCard = null;
        dragging = false;
        flinging = false;
        int count = adapter == null ? 0 : Math.min(adapter.getCount(), MAX_VISIBLE);
        // Adds cards from the deepest one up, so item 0 is added last and draws over the others.
        for (int i = count - 1; i >= 0; i--) {
            View card = adapter.getView(i, null, this);
            ViewGroup.LayoutParams params = card.getLayoutParams();
            if (params == null) {
                params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
            }
            addViewInLayout(card, -1, params, true);
            // Each card below the top shrinks by 5% and drops 8dp: item 1 sits at scale 0.95 and
            // 8dp down, item 2 at 0.90 and 16dp down.
            float scale = 1f - 0.05f * i;
            card.setScaleX(scale);
            card.setScaleY(scale);
            card.setTranslationY(8 * density * i);
        }
        if (count > 0) {
            topCard = getChildAt(getChildCount() - 1);
        }
        // Puts the like and dislike buttons back to normal size.
        scaleLikeViews(0f);
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default View measure takes the size the parent offers; the cards then get that size,
        // less padding, as an exact bound.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        int heightSpec = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View card = getChildAt(i);
            ViewGroup.LayoutParams params = card.getLayoutParams();
            card.measure(getChildMeasureSpec(widthSpec, getPaddingLeft() + getPaddingRight(), params.width),
                    getChildMeasureSpec(heightSpec, getPaddingTop() + getPaddingBottom(), params.height));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int contentWidth = right - left - getPaddingLeft() - getPaddingRight();
        for (int i = 0; i < getChildCount(); i++) {
            View card = getChildAt(i);
            // Cards are centred across and aligned to the top padding; any vertical offset comes
            // only from translationY.
            int cardLeft = getPaddingLeft() + (contentWidth - card.getMeasuredWidth()) / 2;
            card.layout(cardLeft, getPaddingTop(), cardLeft + card.getMeasuredWidth(),
                    getPaddingTop() + card.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With no card, or while a fling runs, the touch is left to children and parents.
        if (topCard == null || flinging) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                // Not intercepting DOWN lets a child of the top card still take a plain tap.
                return false;
            case MotionEvent.ACTION_MOVE:
                startDragIfMoved(ev);
                // Once the slop is passed, this returns true: later events come to onTouchEvent
                // and the child gets a cancel.
                return dragging;
            default:
                return false;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (topCard == null || flinging) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                // Claiming DOWN is what makes the rest of the gesture arrive here.
                return true;
            case MotionEvent.ACTION_MOVE:
                startDragIfMoved(ev);
                if (dragging) {
                    moveTopCard(ev.getX() - downX, ev.getY() - downY);
                }
                return true;
            case MotionEvent.ACTION_UP:
                // A lift after a drag flings or returns the card. A lift without a drag counts as
                // a tap on item 0, reported only while the adapter still has items.
                if (dragging) {
                    release(ev.getX() - downX);
                } else if (itemClickListener != null && adapter != null && adapter.getCount() > 0) {
                    itemClickListener.onItemClicked(0, adapter.getItem(0));
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    // A cancelled drag never flings; the card always goes back.
                    returnTopCard();
                }
                dragging = false;
                return true;
            default:
                return true;
        }
    }

    private void startDragIfMoved(MotionEvent ev) {
        if (!dragging && (Math.abs(ev.getX() - downX) > touchSlop || Math.abs(ev.getY() - downY) > touchSlop)) {
            dragging = true;
            ViewParent parent = getParent();
            if (parent != null) {
                // Keeps a scrolling parent from taking over the gesture once a drag has begun.
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }
    }

    private void moveTopCard(float dx, float dy) {
        topCard.setTranslationX(dx);
        topCard.setTranslationY(dy);
        // At least 1, so a zero width never divides by zero.
        float half = Math.max(1f, getWidth() / 2f);
        // Tilt grows with dx over the full width: with a width of 1000 and dx of 250, the tilt is
        // 15 × 0.25 = 3.75 degrees.
        topCard.setRotation(MAX_ROTATION * Math.max(-1f, Math.min(1f, dx / (2 * half))));
        // Progress is dx over half the width, capped at ±1. The same drag gives 0.5, which is
        // reported as onSelectRight(0.5) and grows the like button to 1.1. A dx of exactly 0 is
        // reported as a right move.
        float progress = Math.max(-1f, Math.min(1f, dx / half));
        scaleLikeViews(progress);
        if (dragListener != null) {
            dragListener.onCardMoveDistance(Math.hypot(dx, dy));
            if (progress < 0) {
                dragListener.onSelectLeft(-progress);
            } else {
                dragListener.onSelectRight(progress);
            }
        }
    }

    private void release(float dx) {
        // The card must pass a quarter of the width: on a 1000-pixel view, more than 250 pixels
        // right flings it as a like, and 250 or less springs it back.
        if (Math.abs(dx) > getWidth() / 4f) {
            flingOut(dx > 0);
        } else {
            returnTopCard();
        }
    }

    private void returnTopCard() {
        // Animates position and tilt back to zero over 200 ms.
        topCard.animate().translationX(0f).translationY(0f).rotation(0f).setDuration(RETURN_DURATION).start();
        scaleLikeViews(0f);
        if (dragListener != null) {
            dragListener.onCardReturn();
        }
    }

    private void flingOut(final boolean like) {
        // Refuses a second fling, from code or from touch, while one is still animating.
        if (topCard == null || flinging) {
            return;
        }
        flinging = true;
        // Kept so the end action works on the card that was flung, even if topCard has changed by
        // then.
        final View card = topCard;
        float direction = like ? 1f : -1f;
        // The button on the fling's side is shown fully grown while the card flies.
        scaleLikeViews(direction);
        // Moves the card by the view width plus its own width, so it ends fully off screen: 1000 +
        // 900 = 1900 pixels for a 900-wide card.
        card.animate()
                .translationX(direction * (getWidth() + card.getWidth()))
                .rotation(direction * MAX_ROTATION)
                .setDuration(FLING_DURATION)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        onFlung(card, like);
                    }
                })
                .start();
    }

    private void onFlung(View card, boolean like) {
        scaleLikeViews(0f);
        if (dragListener != null) {
            // If the listener removes item 0 and notifies the adapter, refill runs inside this
            // call and topCard becomes a new view.
            dragListener.removeFirstObjectInAdapter(like);
        }
        // Without a notify, refill still clears flinging here. If item 0 was not removed, it comes
        // back as the top card.
        if (topCard == card) {
            // The listener did not notify the adapter: rebuild from the data as it stands.
            refill();
        }
        // Checked after the removal: going from 4 items to 3 reports onAdapterAboutToEmpty(3), and
        // every later fling reports again, down to 0.
        if (dragListener != null && adapter != null && adapter.getCount() <= ABOUT_TO_EMPTY) {
            dragListener.onAdapterAboutToEmpty(adapter.getCount());
        }
    }

    private void scaleLikeViews(float progress) {
        if (likeView != null) {
            // Only the side being dragged toward grows, up to 1.2 at progress ±1; the other button
            // stays at 1.
            float scale = 1f + 0.2f * Math.max(0f, progress);
            likeView.setScaleX(scale);
            likeView.setScaleY(scale);
        }
        if (dislikeView != null) {
            float scale = 1f + 0.2f * Math.max(0f, -progress);
            dislikeView.setScaleX(scale);
            dislikeView.setScaleY(scale);
        }
    }
}
