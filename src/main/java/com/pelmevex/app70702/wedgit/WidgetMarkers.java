/*
 * A final class left empty, with no fields, methods or constructors.
 */
package com.pelmevex.app70702.wedgit;

public final class WidgetMarkers {}
