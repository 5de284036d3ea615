/*
 * Declares an empty final class with no fields or methods.
 */
package com.pelmevex.app70702.activity.live;

public final class LiveLookFinishHelper {
}
