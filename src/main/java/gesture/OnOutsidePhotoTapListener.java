/*
 * Receives the ImageView that was tapped, so one listener can serve several views.
 */
package gesture;

import android.widget.ImageView;

/** A tap on a photo view outside its picture. */
public interface OnOutsidePhotoTapListener {

    void onOutsidePhotoTap(ImageView imageView);
}
