package com.pelmevex.app70702.entity

/**
 * One row of a debug page: a label and its value; canCopy rows offer their value for copying,
 * and copyText (on an unlabelled row) is text shown in full for copying.
 */
data class DebugBean(
    var title: String?,
    var content: String?,
    var canCopy: Boolean = false,
    var copyText: String? = null
)
