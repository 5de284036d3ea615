/*
 * One int state gates the button: 2 or 3 while a request is pending, 0 or 1 once settled. Taps are
 * dropped while a request is pending, so only one is out at a time. The expected order is attach
 * once, then performLike for each tap, then updateLikeState when the server answers.
 */
package likes;

import android.view.View;

/**
 * Drives a like button: passes taps to the screen's listener, shows the like or unlike the screen
 * starts (performLike: {@link #STATE_LIKING} or {@link #STATE_UNLIKING}, the button waits meanwhile)
 * and shows the state the server settled on (updateLikeState: 1 liked, else not liked).
 */
public class LikeButtonHelper {
    /** A like was sent and waits for the server. */
    public static final int STATE_LIKING = 2;
    /** An unlike was sent and waits for the server. */
    public static final int STATE_UNLIKING = 3;

    private View button;
    private int state;

    public interface OnLikeClickListener {
        void onClick();
    }

    public void attach(View button, final OnLikeClickListener listener) {
        this.button = button;
        // A null button is stored too, so later calls only update the state and skip the view.
        if (button == null) {
            return;
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null && state != STATE_LIKING && state != STATE_UNLIKING) {
                    listener.onClick();
                }
            }
        });
    }

    /** Shows the like ({@link #STATE_LIKING}) or unlike ({@link #STATE_UNLIKING}) the screen sent. */
    public void performLike(int state) {
        this.state = state;
        if (button != null) {
            // Any other value shows the button as not selected and does not block taps.
            button.setSelected(state == STATE_LIKING);
        }
    }

    /** Shows the settled state: 1 liked, anything else not liked; taps are taken again. */
    public void updateLikeState(int likeStatus) {
        // Normalizes to 1 or 0; for example, likeStatus 5 becomes 0, which releases the tap gate.
        this.state = likeStatus == 1 ? 1 : 0;
        if (button != null) {
            button.setSelected(likeStatus == 1);
        }
    }
}
