/*
 * A final class that declares no members at all and holds nothing.
 */
package com.pelmevex.app70702.wedgit;

public final class WidgetFlags {}
