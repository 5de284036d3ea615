/*
 * Keeps its own copy of the items and inflates each row's binding by reflection on the class named
 * as the second type argument. Every bound row gets a click listener that looks its item up again
 * at click time. A subclass only supplies onBindItem, and submitList replaces the items and
 * redraws every row.
 */
package com.cyrofen.base.base.kt

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * A list adapter whose rows are ViewBindings: the row binding class is the second type argument of
 * the subclass, inflated through its static `inflate(LayoutInflater, ViewGroup, boolean)`.
 * Subclasses bind a row in [onBindItem].
 */
abstract class BaseBindingAdapter<T, VB : ViewBinding> : RecyclerView.Adapter<BaseBindingVH<VB>>() {

    private val items = mutableListOf<T>()
    private var onClickItem: ((item: T, position: Int, view: View) -> Unit)? = null

    abstract fun onBindItem(holder: BaseBindingVH<VB>, position: Int, item: T?)

    /** Shows these items in place of the current ones. */
    fun submitList(list: List<T>?) {
        items.clear()
        // Copies the given list, so later changes to the caller's list don't show here; null
        // leaves the adapter empty.
        if (list != null) items.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * A position out of range, including NO_POSITION (-1), gives null instead of throwing.
     */
    fun getItem(position: Int): T? = items.getOrNull(position)

    /** Called with the item, its position and the row view when a row is clicked. */
    fun setOnClickItemListener(listener: ((item: T, position: Int, view: View) -> Unit)?) {
        onClickItem = listener
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingVH<VB> {
        // attachToParent is false because the RecyclerView adds the row itself.
        @Suppress("UNCHECKED_CAST")
        val binding = bindingClass().getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        ).invoke(null, LayoutInflater.from(parent.context), parent, false) as VB
        return BaseBindingVH(binding)
    }

    override fun onBindViewHolder(holder: BaseBindingVH<VB>, position: Int) {
        val item = getItem(position)
        holder.itemView.setOnClickListener { view ->
            val pos = holder.bindingAdapterPosition
            val clicked = getItem(pos)
            if (pos != RecyclerView.NO_POSITION && clicked != null) onClickItem?.invoke(clicked, pos, view)
        }
        onBindItem(holder, position, item)
    }

    private fun bindingClass(): Class<*> {
        var type: Class<*>? = javaClass
        while (type != null) {
            val generic = type.genericSuperclass
            if (generic is ParameterizedType && generic.rawType == BaseBindingAdapter::class.java) {
                // Walks up to the class that extends BaseBindingAdapter directly. Index 1 is VB,
                // e.g. RowUserBinding for BaseBindingAdapter<User, RowUserBinding>, so the
                // subclass must name a concrete class there.
                return generic.actualTypeArguments[1] as Class<*>
            }
            type = type.superclass
        }
        throw IllegalStateException("${javaClass.name} names no row binding class")
    }
}
