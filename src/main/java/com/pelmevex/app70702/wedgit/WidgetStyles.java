/*
 * Declares no fields, methods or constructors; the class body is empty.
 */
package com.pelmevex.app70702.wedgit;

public final class WidgetStyles {
}
