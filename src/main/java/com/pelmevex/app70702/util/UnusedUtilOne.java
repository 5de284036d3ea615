/*
 * Declares an empty final class with no members.
 */
package com.pelmevex.app70702.util;

public final class UnusedUtilOne {
}
