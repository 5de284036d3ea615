/*
 * Read by IMGView's touch, drawing and matrix code, and set through EditCollectView's tool bar.
 */
package com.pelmevex.app70702.activity.photo.editpic.core;

/** What a touch on the picture editor does: nothing, draw, pixelate, or crop. */
public enum IMGMode {
    NONE,
    DOODLE,
    MOSAIC,
    CLIP
}
