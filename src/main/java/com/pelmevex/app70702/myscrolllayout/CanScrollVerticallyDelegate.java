/*
 * Callback asked whether vertical scrolling is possible in the given direction.
 */
package com.pelmevex.app70702.myscrolllayout;

public interface CanScrollVerticallyDelegate {

    boolean canScrollVertically(int direction);
}
