/*
 * Paints a frame that covers the view's whole area except a centred circle or rounded rectangle.
 * onDraw builds one path from the full rectangle plus the inner shape and fills it with the
 * even-odd rule, so only the part between the two is painted. changeCircle sets the shape, radius
 * and colour, then redraws.
 */
package com.pelmevex.app70702.wedgit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Cover laid over a picture to round it off: paints the area outside a circle (or, after
 * changeCircle(TYPE_ROUND, radius, color), outside a rounded rectangle) in the background colour,
 * so the picture underneath looks round without clipping it. White circle by default.
 */
public class FrescoCirclePicCoverView extends View {

    /** Cover outside the largest centred circle. */
    public static final int TYPE_CIRCLE = 0;
    /** Cover outside a rectangle with rounded corners. */
    public static final int TYPE_ROUND = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused on every draw so onDraw allocates nothing; it is reset before each use.
     */
    private final Path path = new Path();
    private final RectF bounds = new RectF();
    private int type = TYPE_CIRCLE;
    private int radius;

    public FrescoCirclePicCoverView(Context context) {
        this(context, null);
    }

    public FrescoCirclePicCoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    /**
     * type TYPE_ROUND rounds the corners by radius pixels; any other type makes a circle and
     * ignores radius. color is the cover's ARGB colour (-1 is white).
     */
    public void changeCircle(int type, int radius, int color) {
        this.type = type;
        this.radius = radius;
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        bounds.set(0, 0, getWidth(), getHeight());
        path.reset();
        // Points inside both the rectangle and the inner shape are covered twice and left
        // unpainted, which forms the hole.
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(bounds, Path.Direction.CW);
        if (type == TYPE_ROUND) {
            path.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        } else {
            // The radius is half the shorter side: a 200 by 100 view gets a circle of radius 50
            // around (100, 50), and the strips at both ends stay covered.
            path.addCircle(bounds.centerX(), bounds.centerY(),
                    Math.min(bounds.width(), bounds.height()) / 2f, Path.Direction.CW);
        }
        canvas.drawPath(path, paint);
    }
}
