/*
 * A lazily created singleton that reads display metrics from the application context. It converts
 * between dp and pixels and scales sizes against a 480-pixel-wide design. The first getInstance
 * call fixes the context, and later calls ignore the context they pass.
 */
package com.pelmevex.app70702.wedgit;

import android.content.Context;

public class ScreenUtils {
	public static ScreenUtils instance;
	public Context appContext;

	public ScreenUtils(Context paramContext) {
		// Keeps the application context, so the singleton does not hold on to an activity.
		this.appContext = paramContext.getApplicationContext();
	}

	public static ScreenUtils getInstance(Context paramContext) {
		if (instance == null)
			instance = new ScreenUtils(paramContext);
		return instance;
	}

	public int dpToPx(float paramFloat) {
		// Adds 0.5 before truncating, which rounds to the nearest pixel, e.g. 11 dp at density 1.5
		// gives 16.5 + 0.5 = 17.
		return (int) (paramFloat * getDensity(this.appContext) + 0.5D);
	}

	public int dpIntToPx(int paramInt) {
		return (int) (paramInt * getDensity(this.appContext) + 0.5D);
	}

	public int scaleWidth(int width) {
		// Scales a size given for a 480-pixel-wide screen, e.g. 240 on a 1080-pixel screen gives
		// 540. Multiplying before dividing keeps integer precision.
		return getScreenWidth() * width / 480;
	}

	public float getDensity(Context paramContext) {
		return paramContext.getResources().getDisplayMetrics().density;
	}

	public int getWidthUnit100() {
		return 100 * getScreenWidth() / 480;
	}

	public int getDensityDpi() {
		return this.appContext.getResources().getDisplayMetrics().densityDpi;
	}

	public int getScreenHeight() {
		return this.appContext.getResources().getDisplayMetrics().heightPixels;
	}

	public int getScreenWidth() {
		return this.appContext.getResources().getDisplayMetrics().widthPixels;
	}

	public float getXDpi() {
		return this.appContext.getResources().getDisplayMetrics().xdpi;
	}

	public float getYDpi() {
		return this.appContext.getResources().getDisplayMetrics().ydpi;
	}

	public int pxToDp(float paramFloat) {
		// Subtracts 0.5, divides by density and truncates toward zero, e.g. 30 px at density 2
		// gives 14.75 and then 14.
		return (int) ((paramFloat - 0.5D) / getDensity(this.appContext));
	}

	public int pxToDpInt(int paramInt) {
		return (int) ((paramInt - 0.5D) / getDensity(this.appContext));
	}
}
