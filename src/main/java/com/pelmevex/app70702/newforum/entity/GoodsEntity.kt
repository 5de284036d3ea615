/*
 * Observable response wrapper holding a list of goods, a ret code and text.
 */
package com.pelmevex.app70702.newforum.entity

import androidx.databinding.BaseObservable

class GoodsEntity(var data: List<GoodEntity>, var ret: Int, var text: String) : BaseObservable() {
}
