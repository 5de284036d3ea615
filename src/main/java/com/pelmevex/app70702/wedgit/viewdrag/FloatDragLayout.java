/*
 * Hosts one view that the user drags around this layout with ViewDragHelper, and that may stop
 * partly past the edges. The helper moves only the view given to setDragView. While dragging, the
 * callback clamps the view to the layout plus a drag offset on each side. On release the view
 * either snaps to a side and a vertical margin or stays where it was dropped. The last position is
 * kept in lastChildX and lastChildY, so every layout pass puts the view back there instead of
 * where FrameLayout placed it. Call setDragView before the first size change, because
 * onSizeChanged uses the child size it sets.
 */
package com.pelmevex.app70702.wedgit.viewdrag;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.customview.widget.ViewDragHelper;

import com.pelmevex.app70702.R;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.wangjing.utilslibrary.DeviceUtils;

/**
 * 内部是一个view，是可以拖拽和固定边距的
 */
public class FloatDragLayout extends FrameLayout {



    /**
     * 布局的宽度 高度
     */
    private int mWidth, mHeight;

    /**
     * view 的宽度 高度
     */
    private int mChildWidth;
    private int mChildHeight;

    /**
     * 拖拽框架
     */
    private ViewDragHelper viewDragHelper;


    /**
     * Top-left corner of the drag view in this layout's pixels; both zero means no position yet,
     * and then onLayout computes a default.
     */
    private int lastChildX;
    private int lastChildY;

    /**
     * Starts as an unattached placeholder, so tryCaptureView matches nothing until setDragView
     * supplies the real child.
     */
    private View dragView;

    private final int NONE = -1;

    private boolean onDrag = true;

    public FloatDragLayout(Context context) {
        this(context, null);
    }

    public FloatDragLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatDragLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }


    private void init() {
        viewDragHelper = ViewDragHelper.create(this, new MyDragCallBack());
        dragView = new View(getContext());
    }


    private boolean dragEnable = true ;

    private boolean sideEnable = true;



    /**
     * 拖拽时允许超出布局边缘的距离
     */
    private int leftDragOffset = NONE, rightDragOffset = NONE, topDragOffset = NONE, bottomDragOffset = NONE;


    /**
     * 松手后固定的边距
     */
    private int leftFinalOffset, rightFinalOffset, topFinalOffset, bottomFinalOffset;

    private Rect mRect = new Rect();

    /**
     * The drag-offset setters take dp and store pixels; a value set after the first size change is
     * kept, because NONE is only replaced in onSizeChanged, and the clamp callbacks cap it at the
     * child's size.
     */
    public void setBottomDragOffset(int dp) {
        int offset = DeviceUtils.dp2px(getContext(), dp);
        this.bottomDragOffset = offset;
    }

    public void setTopDragOffset(int dp) {
        this.topDragOffset = DeviceUtils.dp2px(getContext(), dp);
    }

    public void setLeftDragOffset(int dp) {
        this.leftDragOffset = DeviceUtils.dp2px(getContext(), dp);
    }

    public void setRightDragOffset(int dp) {
        this.rightDragOffset = DeviceUtils.dp2px(getContext(), dp);
    }

    public void setFinalOffsets(int dp) {
        setFinalOffsets(dp, dp, dp, dp);
    }

    /**
     * Sets the four allowances for dragging past the edges, not the snap margins that
     * setFinalOffsets sets.
     */
    public void setFinalDragOffsets(int left, int top, int right, int bottom) {
        setLeftDragOffset(left);
        setTopDragOffset(top);
        setRightDragOffset(right);
        setBottomDragOffset(bottom);
    }

    public void setFinalOffsets(int left, int top, int right, int bottom) {
        setLeftFinalOffset(left);
        setTopFinalOffset(top);
        setRightFinalOffset(right);
        setBottomFinalOffset(bottom);
    }

    public void setLeftFinalOffset(int dp) {
        this.leftFinalOffset = DeviceUtils.dp2px(getContext(), dp);
    }

    public void setRightFinalOffset(int dp) {
        this.rightFinalOffset = DeviceUtils.dp2px(getContext(), dp);
    }

    public void setBottomFinalOffset(int dp) {
        this.bottomFinalOffset = DeviceUtils.dp2px(getContext(), dp);
    }

    public void setTopFinalOffset(int dp) {
        this.topFinalOffset = DeviceUtils.dp2px(getContext(), dp);
    }


    public void enableDrag(boolean dragEnable){
        this.dragEnable = dragEnable;
    }

    public void enableSide(boolean sideEnable){
        this.sideEnable = sideEnable;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        this.mWidth = getMeasuredWidth();
        this.mHeight = getMeasuredHeight();

        // 未设置 offset 时按照 half 处理
        this.leftDragOffset = leftDragOffset == NONE ? mChildWidth / 2 : leftDragOffset;
        this.rightDragOffset = rightDragOffset == NONE ? mChildWidth / 2 : rightDragOffset;

        this.topDragOffset = topDragOffset == NONE ? mChildHeight / 2 : topDragOffset;
        this.bottomDragOffset = bottomDragOffset == NONE ? mChildHeight / 2 : bottomDragOffset;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // A stored position of exactly 0,0 counts as unset, so the view goes 16dp from the right
        // and 30dp from the bottom.
        if( lastChildX == 0 && lastChildY==0)
        {
            calLayoutOffset();
        }
        // Placing the drag view again after super.onLayout overrides FrameLayout's placement, so a
        // dropped position survives later layout passes.
        dragView.layout(lastChildX,
                lastChildY,
                lastChildX + mChildWidth,
                lastChildY + mChildHeight);
    }

    public void calLayoutOffset() {
        lastChildY = getMeasuredHeight() - DeviceUtils.dp2px(getContext(), 30) - mChildHeight;

        lastChildX = getMeasuredWidth() - DeviceUtils.dp2px(getContext(), 16) - mChildWidth;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    private int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (viewDragHelper != null) {
            return viewDragHelper.shouldInterceptTouchEvent(event);
        } else {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 如果该view过渡到外部，则拦截touch事件防止他把事件传递给下面的view
        boolean isInView = true;
        if(dragEnable)
        {
            viewDragHelper.processTouchEvent(event);
            // The event is consumed only when it falls strictly inside the drag view; for a down
            // outside it, returning false means the rest of that gesture is not delivered here.
            isInView = event.getX() > dragView.getX() && event.getX() < dragView.getX() + dragView.getWidth()
                    && event.getY() > dragView.getY() && event.getY() < dragView.getY() + dragView.getHeight();
            return isInView;
        }else{
            return super.onTouchEvent(event);
        }
    }

    @Override
    public void computeScroll() {
        // Advances a settle animation each frame and invalidates until the view arrives; while
        // dragging is disabled the settle is not advanced.
        if( dragEnable && viewDragHelper.continueSettling(true)) invalidate();
    }

    private class MyDragCallBack extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(@NonNull View view, int i) {
            return dragView == view;
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            // Capping at the child width lets at most the whole child leave the layout: a 1080px
            // layout, 200px child and 100px offsets give a left range of −100 to 980.
            leftDragOffset = Math.min(leftDragOffset, mChildWidth);
            rightDragOffset = Math.min(rightDragOffset, mChildWidth);
            final int leftBound = -leftDragOffset;
            final int rightBound = mWidth - mChildWidth + rightDragOffset;
            final int newLeft = clamp(left, leftBound, rightBound);
            return newLeft;
        }

        @Override
        public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
            topDragOffset = Math.min(topDragOffset, mChildHeight);
            bottomDragOffset = Math.min(bottomDragOffset, mChildHeight);
            final int topBound = -topDragOffset;
            final int bottomBound = mHeight - mChildHeight + bottomDragOffset;
            final int newTop = clamp(top, topBound, bottomBound );
            return newTop;
        }

        @Override
        public int getViewVerticalDragRange(@NonNull View child) {
            // Nonzero ranges let ViewDragHelper treat movement on both axes as a drag when it
            // checks touch slop.
            return mHeight;
        }

        @Override
        public int getViewHorizontalDragRange(@NonNull View child) {
            return mWidth;
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {

            if (sideEnable) {
                super.onViewReleased(releasedChild, xvel, yvel);
                int setY;
                // If the top is at or above topFinalOffset, it moves to that margin; if the bottom
                // is within bottomFinalOffset of the edge, the view keeps that margin; otherwise
                // it stays where it is.
                if(dragView.getTop() <= topFinalOffset)  {
                    setY = topFinalOffset;

                } else if(dragView.getBottom() >= mHeight - bottomFinalOffset) {
                    setY = mHeight - mChildHeight - bottomFinalOffset;

                } else {
                    setY = dragView.getTop();
                }

                lastChildY = setY;

                // Compares the distance of left from zero with half the free width: a 1080px
                // layout and a 200px child give 440, so a left of 300 snaps left and 500 snaps
                // right; Math.abs makes a view dragged past the left edge count as left.
                if (Math.abs(dragView.getLeft()) <= (getMeasuredWidth() - mChildWidth) / 2) {
                    lastChildX = leftFinalOffset;
                } else {
                    lastChildX = getMeasuredWidth() - mChildWidth - rightFinalOffset;
                }
                // Animates to the target through computeScroll; the stored lastChildX and
                // lastChildY make later layouts keep that spot.
                viewDragHelper.settleCapturedViewAt(lastChildX, setY);
                invalidate();
            } else {
                // Without snapping, the view stays where it was dropped, and that spot is stored
                // for later layout passes.
                lastChildX = dragView.getLeft();
                lastChildY = dragView.getTop();
            }
            onDrag = false;
        }
    }


    public void setDragView(View dragView) {
        this.dragView = dragView;
        dragView.bringToFront();

        if (dragView instanceof FloatingActionButton) {
            // Only a FloatingActionButton sets the child size, from its normal size plus shadow
            // radius; for any other view the earlier size stays, zero at first.
            this.mChildWidth = (int) (getResources().getDimension(R.dimen.fab_size_normal) + getResources().getDimension(R.dimen.fab_shadow_radius));
            mChildHeight = mChildWidth;
        }
    }
}
