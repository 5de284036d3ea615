/*
 * A marker interface that declares no methods.
 */
package com.pelmevex.app70702.base;

public interface PageLoadingViewListener {
}
