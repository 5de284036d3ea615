package com.pelmevex.app70702.wedgit;

import android.view.GestureDetector;

/** The taps of a video (tap, double tap, long press) that a row reacts to. */
public class TapGestureListener extends GestureDetector.SimpleOnGestureListener {
}
