/*
 * A background drawable that paints a rounded rectangle or a circle, filled with one color or a
 * horizontal gradient, over a drop shadow. Each static apply method builds one through the
 * Builder, switches the view to software rendering and sets the drawable as the view's background.
 * setBounds shrinks the given area by the shadow radius and offset and stores it in the bounds
 * field. draw then uses that area for both the shadow pass and the fill pass.
 */
package com.pelmevex.app70702.wedgit;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.view.ViewCompat;

public class GradientBackgroundDrawable extends Drawable {

	/**
	 * Shape codes read by draw: 1 gives a rounded rectangle, and any other value gives a circle.
	 */
	public final static int SHAPE_RECTANGLE = 1;
	public final static int SHAPE_OVAL = 2;

	/**
	 * The inner shape area computed in setBounds; it is null until setBounds runs, so draw depends
	 * on that call happening first.
	 */
	public RectF bounds;
	public int shape;
	public int[] colors;
	public int radius;
	public int shadowRadius;
	public int shadowDx;
	public int shadowDy;
	public Paint shadowPaint;
	public Paint fillPaint;

	public static void applyBackground(View target, int radius,
			int shadowColor, int shadowRadius, int shadowDx, int shadowDy) {
		Drawable background = new GradientBackgroundDrawable.Builder()
				.setRadius(radius).setShadowColor(shadowColor)
				.setShadowRadius(shadowRadius).setShadowDx(shadowDx)
				.setShadowDy(shadowDy).build();
		// Software layer because the paint's shadow layer on shape drawing needs software
		// rendering on older platform versions.
		target.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		ViewCompat.setBackground(target, background);
	}

	public static void applyBackgroundWithShadow(View target, int color,
			int radius, int shadowColor, int shadowRadius, int shadowDx,
			int shadowDy) {
		Drawable background = new GradientBackgroundDrawable.Builder()
				.setSolidColor(color).setRadius(radius).setShadowColor(shadowColor)
				.setShadowRadius(shadowRadius).setShadowDx(shadowDx)
				.setShadowDy(shadowDy).build();
		target.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		ViewCompat.setBackground(target, background);
	}

	public static void applyBackgroundWithColor(View target, int shape,
			int color, int radius, int shadowColor, int shadowRadius,
			int shadowDx, int shadowDy) {
		Drawable background = new GradientBackgroundDrawable.Builder()
				.setShape(shape).setSolidColor(color).setRadius(radius)
				.setShadowColor(shadowColor).setShadowRadius(shadowRadius)
				.setShadowDx(shadowDx).setShadowDy(shadowDy).build();
		target.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		ViewCompat.setBackground(target, background);
	}

	public static void applyGradientBackground(View target, int[] colors,
			int radius, int shadowColor, int shadowRadius, int shadowDx,
			int shadowDy) {
		Drawable background = new GradientBackgroundDrawable.Builder()
				.setColors(colors).setRadius(radius).setShadowColor(shadowColor)
				.setShadowRadius(shadowRadius).setShadowDx(shadowDx)
				.setShadowDy(shadowDy).build();
		target.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		ViewCompat.setBackground(target, background);
	}

	public static class Builder {
		public int shape;
		public int[] colors;
		public int radius;
		public int shadowColor;
		public int shadowRadius;
		public int shadowDx;
		public int shadowDy;

		/**
		 * Defaults are a rectangle, radius 12, a translucent black shadow with radius 18 and no
		 * offset, and one fill color of 0, which is fully transparent.
		 */
		public Builder() {
			shape = SHAPE_RECTANGLE;
			radius = 12;
			shadowColor = Color.parseColor("#4d000000");
			shadowRadius = 18;
			shadowDx = 0;
			shadowDy = 0;
			// A one-element array so setSolidColor can write index 0. setColors replaces the whole
			// array, and a later setSolidColor then overwrites that array's first entry.
			colors = new int[1];
			colors[0] = 0;
		}

		public GradientBackgroundDrawable build() {
			return new GradientBackgroundDrawable(shape, colors, radius,
					shadowColor, shadowRadius, shadowDx, shadowDy);
		}

		public Builder setSolidColor(int color) {
			this.colors[0] = color;
			return this;
		}

		public Builder setColors(int[] colors) {
			this.colors = colors;
			return this;
		}

		public Builder setShadowDx(int dx) {
			this.shadowDx = dx;
			return this;
		}

		public Builder setShadowDy(int dy) {
			this.shadowDy = dy;
			return this;
		}

		public Builder setShadowColor(int color) {
			this.shadowColor = color;
			return this;
		}

		public Builder setShadowRadius(int r) {
			this.shadowRadius = r;
			return this;
		}

		public Builder setShape(int shape) {
			this.shape = shape;
			return this;
		}

		public Builder setRadius(int radius) {
			this.radius = radius;
			return this;
		}
	}

	public GradientBackgroundDrawable(int shape, int[] colors, int radius,
			int shadowColor, int shadowRadius, int shadowDx, int shadowDy) {
		this.shape = shape;
		this.colors = colors;
		this.radius = radius;
		this.shadowRadius = shadowRadius;
		this.shadowDx = shadowDx;
		this.shadowDy = shadowDy;

		shadowPaint = new Paint();
		// Transparent color, so only this paint's shadow layer shows.
		shadowPaint.setColor(Color.TRANSPARENT);
		shadowPaint.setAntiAlias(true);
		shadowPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy,
				shadowColor);
		shadowPaint.setXfermode(new PorterDuffXfermode(
				PorterDuff.Mode.DST_ATOP));

		fillPaint = new Paint();
		fillPaint.setAntiAlias(true);
	}

	@Override
	public void draw(Canvas canvas) {
		// One color gives a solid fill. Two or more build a gradient from bounds.left to
		// bounds.right, clamped at both ends. With null colors the fill paint keeps whatever color
		// it already has.
		if (null != colors) {
			if (colors.length == 1) {
				fillPaint.setColor(colors[0]);
			} else {
				fillPaint.setShader(new LinearGradient(bounds.left,
						bounds.height() / 2, bounds.right, bounds.height() / 2,
						colors, null, Shader.TileMode.CLAMP));
			}
		}
		// The shadow pass runs first and the fill is drawn over it with the same geometry, so the
		// shadow shows only around the edge and toward the offset.
		if (shape == SHAPE_RECTANGLE) {
			canvas.drawRoundRect(bounds, radius, radius, shadowPaint);
			canvas.drawRoundRect(bounds, radius, radius, fillPaint);
		} else {
			// The circle's radius is half the smaller side, centered in the bounds, e.g. bounds
			// 200 by 120 give radius 60.
			canvas.drawCircle(bounds.centerX(), bounds.centerY(),
					Math.min(bounds.width(), bounds.height()) / 2, shadowPaint);
			canvas.drawCircle(bounds.centerX(), bounds.centerY(),
					Math.min(bounds.width(), bounds.height()) / 2, fillPaint);
		}
	}

	@Override
	public int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}

	@Override
	public void setAlpha(int alpha) {
		// Alpha and the color filter reach only the shadow paint; the fill paint is left
		// unchanged.
		shadowPaint.setAlpha(alpha);
	}

	@Override
	public void setBounds(int left, int top, int right, int bottom) {
		super.setBounds(left, top, right, bottom);
		// Insets each side by the shadow radius and shifts the shape against the shadow offset, so
		// the blur fits inside the view. E.g. bounds 0,0,300,100 with radius 18, dx 0 and dy 6
		// give 18,12,282,76.
		bounds = new RectF(left + shadowRadius - shadowDx,
				top + shadowRadius - shadowDy, right - shadowRadius - shadowDx,
				bottom - shadowRadius - shadowDy);
	}

	@Override
	public void setColorFilter(ColorFilter cf) {
		shadowPaint.setColorFilter(cf);
	}

}
