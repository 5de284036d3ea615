/*
 * A single callback with no arguments; detecting the second tap is left to the caller.
 */
package listener;

/** Told when a view is tapped twice in quick succession (a tab bar or a title bar). */
public interface OnDoubleClickListener {
    void onDoubleClick();
}
