/*
 * Like event holding a list position, an int like state and a flag for whether it came from the
 * hot fragment.
 */
package com.pelmevex.app70702.event;

/**
 * Function:发现页点赞
 */
public class PaiLikeEvent {
    private int position;
    private int is_like;
    private boolean fromHotFragment;

    /**
     * fromHotFragment is not set by either constructor, so it stays false until setFromHotFragment
     * is called.
     */
    public PaiLikeEvent(int position, int is_like) {
        this.position = position;
        this.is_like = is_like;
    }

    /**
     * Leaves position and is_like at 0, so the setters must fill them.
     */
    public PaiLikeEvent() {
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getIs_like() {
        return is_like;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    public boolean isFromHotFragment() {
        return fromHotFragment;
    }

    public void setFromHotFragment(boolean fromHotFragment) {
        this.fromHotFragment = fromHotFragment;
    }
}
