/*
 * Binds declaration items into rows that show the mark text with the description hidden, and picks
 * the selected or unselected icon by comparing each item's mark_id with the single selectedId.
 * toggleSelect changes that id and redraws every row, so at most one id counts as selected.
 */
package com.pelmevex.app70702.activity.adapter

import android.view.View
import com.pelmevex.app70702.R
import com.cyrofen.base.base.kt.BaseBindingAdapter
import com.cyrofen.base.base.kt.BaseBindingVH
import com.cyrofen.base.entity.AiDeclarationItem
import com.pelmevex.app70702.databinding.ItemAiDeclarationBinding

class AiDeclarationAdapter : BaseBindingAdapter<AiDeclarationItem, ItemAiDeclarationBinding>(){
    /**
     * Zero stands for no selection, so an item whose mark_id is 0 also shows as selected.
     */
    var selectedId: Int = 0

    override fun onBindItem(
        holder: BaseBindingVH<ItemAiDeclarationBinding>,
        position: Int,
        item: AiDeclarationItem?
    ) {
        item?.apply {
            holder.binding.tvMark.text = mark
            holder.binding.tvDesc.visibility = View.GONE
            if (selectedId == mark_id) {
                holder.binding.ivSelect.setImageResource(R.mipmap.ic_ai_select)
            } else {
                holder.binding.ivSelect.setImageResource(R.mipmap.ic_ai_unselect)
            }
        }
    }

    // Selecting the already selected item clears the selection
    fun toggleSelect(id: Int) {
        selectedId = if (selectedId == id) 0 else id
        notifyDataSetChanged()
    }
}
