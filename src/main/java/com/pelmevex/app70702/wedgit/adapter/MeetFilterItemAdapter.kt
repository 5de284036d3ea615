/*
 * Shows filter options as rounded text chips and, after each tap, leaves only the tapped option
 * with enable == 1. setData swaps in the list the adapter reads. onBindViewHolder styles each chip
 * from its enable flag and writes the adapter's names and desc onto the item. Tapping an
 * unselected chip marks it, clears the rest through selectItem, rebinds every row and passes the
 * item to itemclick.
 */
package com.pelmevex.app70702.wedgit.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelmevex.app70702.R
import com.pelmevex.app70702.entity.my.MakeFriendsData.OptionsEntity
import com.wangjing.utilslibrary.DensityUtil
import com.wangjing.utilslibrary.NumberUtils

class MeetFilterItemAdapter(private val context: Context, private val names: String?, private val desc: String?, private val itemclick: (item: OptionsEntity?) -> Unit) : RecyclerView.Adapter<MeetFilterItemAdapter.ItemHold>() {
    private var options: MutableList<OptionsEntity>? = null
    private var cornerRadius = DensityUtil.dp2px(context, 20f)

    override fun getItemCount(): Int {
        return options?.size ?: 0
    }

    /**
     * Sets enable to 0 on every option except the one at position, which it leaves untouched, so
     * the caller sets that item's own flag. With three options and position 1, items 0 and 2 are
     * cleared.
     */
    fun selectItem(position: Int) {
        val len = options?.size ?: 0
        for (i in 0 until len) {
            if (i != position) {
                options?.get(i)?.enable = 0
            }
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ItemHold, position: Int) {
        val item = options?.get(position)
        // Every bound item gets the adapter-wide names and desc, so the item handed to itemclick
        // carries them.
        item?.name = names
        item?.desc = desc

        holder.textView.text = item?.text
        // A selected chip gets purple text, a translucent fill of the same colour and a 0.5dp
        // stroke; any other chip gets dark text on plain grey.
        if (item?.enable == 1) {
            holder.textView.setTextColor(Color.parseColor("#757BF7"))
            NumberUtils.setRoundStroke(holder.textView, Color.parseColor("#1a757BF7"), cornerRadius,
                    Color.parseColor("#757BF7"), DensityUtil.dp2px(context, 0.5f))
        } else {
            holder.textView.setTextColor(Color.parseColor("#222222"))
            NumberUtils.setRoundBg(holder.textView, Color.parseColor("#F2F2F2"), cornerRadius)
        }

        holder.textView.setOnClickListener {
            // Tapping the chip that is already selected does nothing, so itemclick fires only when
            // the selection changes.
            if (item?.enable == 1)
                return@setOnClickListener

            item?.enable = 1
            selectItem(position)
            itemclick.invoke(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHold {
        val viewHolder: ItemHold = ItemHold(LayoutInflater.from(context).inflate(R.layout.item_meetfilter, parent, false))
        return viewHolder
    }


    fun setData(list: MutableList<OptionsEntity>?) {
        options = list
        notifyDataSetChanged()
    }

    inner class ItemHold(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var textView: TextView = itemView.findViewById(R.id.tv_item_meet_filter)

        init {
            NumberUtils.setRoundBg(textView, Color.parseColor("#F2F2F2"), DensityUtil.dp2px(context, 20f))
        }
    }

}
