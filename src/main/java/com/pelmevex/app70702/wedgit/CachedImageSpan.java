/*
 * An image span that keeps its drawable behind a weak reference and draws it shifted vertically
 * according to the alignment chosen at construction. draw gets the drawable from
 * getCachedDrawable, which reuses the weakly held one while it is still reachable and otherwise
 * fetches a fresh one from getDrawable and stores a new reference to it.
 */
package com.pelmevex.app70702.wedgit;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import java.lang.ref.WeakReference;

public class CachedImageSpan extends ImageSpan {

	public static final int ALIGN_CENTER = 2;
	public static final int ALIGN_TOP = 3;
	public WeakReference<Drawable> drawableRef;

	public CachedImageSpan(Drawable d, int verticalAlignment) {
		super(d, verticalAlignment);
	}

	public CachedImageSpan(Drawable b) {
		super(b);
	}

	public final Drawable getCachedDrawable() {
		Drawable d = null;

		if (drawableRef != null) {
			d = drawableRef.get();
		}

		if (d == null) {
			d = getDrawable();
			drawableRef = new WeakReference<Drawable>(d);
		}

		return d;
	}

	@Override
	public void draw(Canvas canvas, CharSequence text, int start, int end,
			float x, int top, int y, int bottom, Paint paint) {
		Drawable b = getCachedDrawable();
		canvas.save();

		// Starts by putting the drawable's bottom on the line's bottom, e.g. bottom 60 and bounds
		// bottom 40 give transY 20. Baseline alignment then lifts it by the font descent, and
		// center alignment adds the ascent, which is negative, so it moves up further.
		int transY = bottom - b.getBounds().bottom;
		if (mVerticalAlignment == ALIGN_BASELINE) {
			transY -= paint.getFontMetricsInt().descent;
		} else if (mVerticalAlignment == ALIGN_CENTER) {
			transY += paint.getFontMetricsInt().ascent;
		}

		canvas.translate(x, transY);
		b.draw(canvas);
		canvas.restore();
	}
}
