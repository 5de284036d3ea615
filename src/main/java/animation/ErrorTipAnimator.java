/*
 * show runs translationX through 0, 16, -16, 8, -8 and 0 px over 400 ms, a narrowing shake that
 * ends where it began.
 */
package animation;

import android.animation.ObjectAnimator;
import android.view.View;

/** Shakes a wrong-entry tip sideways (the young-mode password screens' "wrong password"). */
public final class ErrorTipAnimator {

    private ErrorTipAnimator() {
    }

    public static void show(View tip) {
        ObjectAnimator.ofFloat(tip, "translationX", 0f, 16f, -16f, 8f, -8f, 0f).setDuration(400).start();
    }
}
