/*
 * Generic click callback taking an optional position, defaulting to zero, and data.
 */
package com.pelmevex.app70702.myinterface

interface ClickListener<T> {
    fun onClick(postion: Int? = 0, data: T)

}
