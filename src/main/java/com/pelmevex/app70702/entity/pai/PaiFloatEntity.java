/*
 * Carries one boolean scroll direction, which defaults to false, meaning down. Unlike the other
 * entities here, it is not Serializable.
 */
package com.pelmevex.app70702.entity.pai;

/** Which way a pai list scrolled: up (content moving down) or down. */
public class PaiFloatEntity {
    private boolean isScrollUp;

    public boolean isScrollUp() {
        return isScrollUp;
    }

    public void setIsScrollUp(boolean isScrollUp) {
        this.isScrollUp = isScrollUp;
    }
}
