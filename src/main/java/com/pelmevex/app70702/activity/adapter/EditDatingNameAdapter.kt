/*
 * Lists suggested names from a list that setData replaces in full. Each row inflates
 * item_profile_tag and shows one name in its tv_tag view. A tap calls onPick with the name that
 * the row was last bound to.
 */
package com.pelmevex.app70702.activity.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelmevex.app70702.R

/** The suggested dating names; tapping one hands it to onPick. */
class EditDatingNameAdapter(
    private val context: Context,
    private val onPick: (String) -> Unit
) : RecyclerView.Adapter<EditDatingNameAdapter.NameHolder>() {

    private val names = ArrayList<String>()

    fun setData(data: List<String>) {
        names.clear()
        names.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NameHolder {
        return NameHolder(LayoutInflater.from(context).inflate(R.layout.item_profile_tag, parent, false))
    }

    override fun onBindViewHolder(holder: NameHolder, position: Int) {
        val name = names[position]
        holder.text.text = name
        // The name is captured at bind time. Every rebind replaces the listener, so a recycled row
        // reports the name it currently shows.
        holder.itemView.setOnClickListener { onPick(name) }
    }

    override fun getItemCount(): Int = names.size

    class NameHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The !! throws when the holder is created if the inflated layout has no tv_tag view.
         */
        val text: TextView = itemView.findViewById<TextView>(R.id.tv_tag)!!
    }
}
