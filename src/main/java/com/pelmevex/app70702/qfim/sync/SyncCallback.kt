/*
 * Single-method callback that reports whether a sync succeeded; because it is a fun interface, a
 * lambda can implement it.
 */
package com.pelmevex.app70702.qfim.sync

fun interface SyncCallback {
    fun onResult(isSuccess: Boolean)
}
