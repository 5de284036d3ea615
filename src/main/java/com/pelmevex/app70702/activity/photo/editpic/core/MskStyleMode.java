/*
 * Stored with each mosaic stroke, so strokes of both styles can coexist on one picture.
 */
package com.pelmevex.app70702.activity.photo.editpic.core;

/** The mosaic brush: square pixel blocks, or a blur. */
public enum MskStyleMode {
    COMMONMSK,
    BLUR
}
