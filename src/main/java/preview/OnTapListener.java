/*
 * A single no-argument callback, so Java 8 or Kotlin callers can pass a lambda.
 */
package preview;

/** A tap on the picture of a photo view. */
public interface OnTapListener {

    void onTap();
}
