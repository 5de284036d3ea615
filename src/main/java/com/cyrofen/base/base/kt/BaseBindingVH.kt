package com.cyrofen.base.base.kt

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** A row of a [BaseBindingAdapter]: holds the row's ViewBinding. */
open class BaseBindingVH<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)
