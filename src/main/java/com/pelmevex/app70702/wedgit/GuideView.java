/*
 * Draws a dimmed overlay with a clear hole over a target view and places an extra view next to
 * that hole, all on top of the target's activity window. The Builder fills in the fields of one
 * instance. show reads the target's position in the window and works out the extra view's gravity
 * and margins from the direction and offset. It then attaches the overlay to the decor view and,
 * with showOnce, stores a per-target flag in shared preferences. hide detaches the overlay again,
 * and onDraw paints the mask and erases the hole on each frame.
 */
package com.pelmevex.app70702.wedgit;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.wangjing.utilslibrary.sharedpreferences.SpUtils;

/**
 * A one-screen guide: dims the screen except for a hole around a target view (an ellipse, a
 * circle or a rectangle) and shows a custom view beside the target, in a direction and at an
 * offset. A tap anywhere tells the click callback (which usually hides the guide). With
 * showOnce, the guide of a target is shown only the first time. Built with {@link Builder}.
 * The first commit lacks this class.
 */
public class GuideView extends FrameLayout {

    public enum MyShape {CIRCULAR, ELLIPSE, RECTANGULAR}

    public enum Direction {LEFT, TOP, RIGHT, BOTTOM, LEFT_TOP, LEFT_BOTTOM, RIGHT_TOP, RIGHT_BOTTOM}

    public interface OnClickCallback {
        void onClickedGuideView();
    }

    /**
     * Prefix of the preference key; the target's view id completes it, so targets with the same id
     * share one shown flag.
     */
    private static final String SHOWN_KEY = "guide_view_shown_";

    private final Paint mMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mHolePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private View mTargetView;
    private View mCustomGuideView;
    private MyShape mShape = MyShape.CIRCULAR;
    private Direction mDirection = Direction.BOTTOM;
    private int mOffsetX;
    private int mOffsetY;
    private boolean mShowOnce;
    private OnClickCallback mOnClickCallback;
    /**
     * Target bounds in window coordinates, set by show and read by onDraw.
     */
    private final RectF mHole = new RectF();

    private GuideView(Context context) {
        super(context);
        // A FrameLayout skips onDraw unless told otherwise, and the mask is drawn there.
        setWillNotDraw(false);
        // Drawing into the view's own layer lets the CLEAR paint erase only the mask pixels, so
        // the screen beneath shows through the hole.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        mMaskPaint.setColor(Color.parseColor("#B3000000"));
        mHolePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // With a click listener set, the overlay takes every tap, so nothing under the mask reacts
        // to it.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickCallback != null) {
                    mOnClickCallback.onClickedGuideView();
                }
            }
        });
    }

    private String shownKey() {
        return SHOWN_KEY + (mTargetView == null ? 0 : mTargetView.getId());
    }

    /** Shows the guide over the activity of the target (unless showOnce and it was shown). */
    public void show() {
        // There is no target to point at, or the overlay is already attached; a second attach
        // would give it two parents.
        if (mTargetView == null || getParent() != null) {
            return;
        }
        if (mShowOnce && SpUtils.getInstance().getBoolean(shownKey(), false)) {
            return;
        }
        Context context = mTargetView.getContext();
        // An Activity context is needed to reach the window's decor view; any other context shows
        // nothing.
        if (!(context instanceof Activity)) {
            return;
        }
        ViewGroup decor = (ViewGroup) ((Activity) context).getWindow().getDecorView();
        int[] target = new int[2];
        // The target must already be laid out; before layout its size is zero and the hole is
        // empty.
        mTargetView.getLocationInWindow(target);
        mHole.set(target[0], target[1], target[0] + mTargetView.getWidth(), target[1] + mTargetView.getHeight());
        if (mCustomGuideView != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            switch (mDirection) {
                case LEFT:
                case LEFT_TOP:
                case LEFT_BOTTOM:
                    // Right-aligned so the extra view ends offsetX to the left of the hole: a
                    // decor 1080 wide, a hole left of 300 and an offset of 20 give a right margin
                    // of 800 and a right edge at 280.
                    params.rightMargin = decor.getWidth() - (int) mHole.left + mOffsetX;
                    params.gravity = android.view.Gravity.END;
                    break;
                case RIGHT:
                case RIGHT_TOP:
                case RIGHT_BOTTOM:
                    // Starts offsetX past the hole's right edge.
                    params.leftMargin = (int) mHole.right + mOffsetX;
                    params.gravity = android.view.Gravity.START;
                    break;
                default:
                    // TOP and BOTTOM line the extra view up with the hole's left edge, shifted by
                    // offsetX.
                    params.leftMargin = (int) mHole.left + mOffsetX;
                    params.gravity = android.view.Gravity.START;
                    break;
            }
            switch (mDirection) {
                case TOP:
                case LEFT_TOP:
                case RIGHT_TOP:
                    // Bottom-aligned so the view ends offsetY above the hole's top, mirroring the
                    // left case across.
                    params.bottomMargin = decor.getHeight() - (int) mHole.top + mOffsetY;
                    params.gravity |= android.view.Gravity.BOTTOM;
                    break;
                default:
                    // Every direction without TOP, LEFT and RIGHT included, puts the view offsetY
                    // below the hole.
                    params.topMargin = (int) mHole.bottom + mOffsetY;
                    break;
            }
            addView(mCustomGuideView, params);
        }
        // The overlay fills the decor view, so its coordinates match the window coordinates used
        // for the hole.
        decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Marked only after the overlay is attached, so none of the early returns above uses up
        // the single showing.
        if (mShowOnce) {
            SpUtils.getInstance().putBoolean(shownKey(), true);
        }
    }

    /** Takes the guide off the screen. */
    public void hide() {
        // Removing the extra view lets a later show add it again without it already having a
        // parent.
        removeAllViews();
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The mask is drawn first, and the hole is then cleared out of it.
        canvas.drawRect(0, 0, getWidth(), getHeight(), mMaskPaint);
        switch (mShape) {
            case ELLIPSE:
                canvas.drawOval(mHole, mHolePaint);
                break;
            case RECTANGULAR:
                canvas.drawRect(mHole, mHolePaint);
                break;
            default:
                // The radius is half the longer side, so the circle spans the target's full
                // length: a 200 by 80 target gets a 100-pixel radius.
                canvas.drawCircle(mHole.centerX(), mHole.centerY(), Math.max(mHole.width(), mHole.height()) / 2, mHolePaint);
                break;
        }
        super.onDraw(canvas);
    }

    public static class Builder {
        private final GuideView mGuideView;

        private Builder(Context context) {
            // One GuideView is made here; every setter changes it, and build returns that same
            // instance each time.
            mGuideView = new GuideView(context);
        }

        public static Builder newInstance(Context context) {
            return new Builder(context);
        }

        public Builder setTargetView(View target) {
            mGuideView.mTargetView = target;
            return this;
        }

        public Builder setCustomGuideView(View view) {
            mGuideView.mCustomGuideView = view;
            return this;
        }

        public Builder showOnce() {
            mGuideView.mShowOnce = true;
            return this;
        }

        public Builder setShape(MyShape shape) {
            mGuideView.mShape = shape;
            return this;
        }

        public Builder setDirction(Direction direction) {
            mGuideView.mDirection = direction;
            return this;
        }

        public Builder setOffset(int x, int y) {
            mGuideView.mOffsetX = x;
            mGuideView.mOffsetY = y;
            return this;
        }

        public Builder setOnclickListener(OnClickCallback callback) {
            mGuideView.mOnClickCallback = callback;
            return this;
        }

        public GuideView build() {
            return mGuideView;
        }
    }
}
