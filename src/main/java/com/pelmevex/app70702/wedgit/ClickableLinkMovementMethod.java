/*
 * A link movement method that hands an unhandled touch release to the text view's parent as a
 * click, so the surrounding row still reacts when a tap misses every link. getSharedInstance
 * lazily creates one instance that all callers share.
 */
package com.pelmevex.app70702.wedgit;

import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

public class ClickableLinkMovementMethod extends LinkMovementMethod {

	public static ClickableLinkMovementMethod sharedInstance;

	public static ClickableLinkMovementMethod getSharedInstance() {
		if (sharedInstance == null) {
			sharedInstance = new ClickableLinkMovementMethod();
		}
		return sharedInstance;
	}

	@Override
	public boolean onTouchEvent(TextView widget, Spannable buffer,
			MotionEvent event) {
		boolean superResult = super.onTouchEvent(widget, buffer, event);
		// Only a release that link handling did not consume is forwarded; a parent that is not a
		// ViewGroup gets nothing.
		if (!superResult && event.getAction() == MotionEvent.ACTION_UP) {
			ViewParent parent = widget.getParent();
			if (parent instanceof ViewGroup) {
				return ((ViewGroup) parent).performClick();
			}
		}
		return superResult;
	}
}
