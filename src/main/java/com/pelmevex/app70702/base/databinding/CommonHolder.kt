/*
 * Row holder for data rows that keeps the row's binding; it is null until something assigns it, so
 * readers must handle null.
 */
package com.pelmevex.app70702.base.databinding

import android.view.View
import androidx.databinding.ViewDataBinding
import com.pelmevex.app70702.activity.infoflowmodule.viewholder.BaseView

/** A data row of [BaseBindingRecyclerViewAdapter]: holds the row's data binding. */
class CommonHolder<B : ViewDataBinding>(itemView: View) : BaseView(itemView) {
    var binding: B? = null
}
