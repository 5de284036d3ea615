/*
 * Declares an empty final class with no members or behavior.
 */
package com.pelmevex.app70702.util;

public final class ReservedUtilTwo {
}
