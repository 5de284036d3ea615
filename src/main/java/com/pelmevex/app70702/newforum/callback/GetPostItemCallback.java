/*
 * Interface with no methods, so implementing it adds no behaviour.
 */
package com.pelmevex.app70702.newforum.callback;

public interface GetPostItemCallback {
}
