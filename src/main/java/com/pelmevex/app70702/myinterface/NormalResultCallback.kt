/*
 * Callback for an async result, with success, failure, before and after hooks.
 */
package com.pelmevex.app70702.myinterface

interface NormalResultCallback<T> {
    fun onSuc(result: T)
    fun onFail(t: Throwable)
    fun onAfter()
    fun onBefore()
}
