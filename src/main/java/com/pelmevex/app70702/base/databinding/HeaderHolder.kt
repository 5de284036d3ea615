package com.pelmevex.app70702.base.databinding

import android.view.View
import com.pelmevex.app70702.activity.infoflowmodule.viewholder.BaseView

/** The header row of [BaseBindingRecyclerViewAdapter]. */
class HeaderHolder(itemView: View) : BaseView(itemView)
