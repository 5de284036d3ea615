/*
 * ViewModel holding a mutable list of goods response entities.
 */
package com.pelmevex.app70702.newforum.entity

import androidx.lifecycle.ViewModel

class AddGoodsViewModel:ViewModel(){
    var goodsEntities= arrayListOf<GoodsEntity>()
}
