/*
 * Holds one gift cell and a looping pulse animation for its image. The image is scaled 1.0 → 1.1 →
 * 1.0 on both axes together, and the animation is started or stopped through changePlay.
 */
package com.pelmevex.app70702.wedgit.dialog.gift;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.ImageView;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;

class GifItemViewHolder extends BaseViewHolder {

    private ImageView sdvGif;
    private final ObjectAnimator scaleXAnimator;
    private final ObjectAnimator scaleYAnimator;
    /**
     * Package-visible so other classes in this package can reach the set directly.
     */
    final AnimatorSet animationSet;

    public GifItemViewHolder(View itemView) {
        super(itemView);
        sdvGif = getView(R.id.sdv_gift);
        scaleXAnimator = ObjectAnimator.ofFloat(getView(R.id.sdv_gift), "scaleX", 1.0f, 1.1f, 1.0f);
        scaleXAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        scaleYAnimator = ObjectAnimator.ofFloat(getView(R.id.sdv_gift), "scaleY", 1.0f, 1.1f, 1.0f);
        scaleYAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        animationSet = new AnimatorSet();
        // AnimatorSet.setDuration overrides each child's duration, so every pulse cycle of both
        // the X and Y animators lasts 2000 ms, repeating without end.
        animationSet.setDuration(2000);
        animationSet.playTogether(scaleXAnimator, scaleYAnimator);
    }

    /**
     * True attaches the set to the image and starts it. False ends the set, detaches the target
     * and clears any view animation, so no scale keeps running on a recycled holder.
     */
    public void changePlay(boolean isPlay){
        if (isPlay) {
            animationSet.setTarget(sdvGif);
            animationSet.start();
        } else {
            animationSet.end();
            animationSet.setTarget(null);
            sdvGif.clearAnimation();
        }
    }

}
