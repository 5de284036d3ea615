/*
 * Keeps two independent selection models over the same rows: a single selected id, where 0 means
 * none, and a set of toggled ids. Binding treats a row as selected when either model holds its
 * mark_id. Every change calls notifyDataSetChanged, so all visible rows rebind and pick up the new
 * state. The row whose id equals OTHER_MARK_ID shows its input area only while it is the single
 * selection. That input is prefilled once from source, cleared when deselected, and read back
 * through getOtherInputText from the bound view holder.
 */
package com.pelmevex.app70702.wedgit.dialog

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelmevex.app70702.R
import com.pelmevex.app70702.databinding.ItemDeclarationBinding
import com.cyrofen.base.base.kt.BaseBindingAdapter
import com.cyrofen.base.base.kt.BaseBindingVH
import com.cyrofen.base.entity.AiDeclarationItem

class DeclarationItemAdapter : BaseBindingAdapter<AiDeclarationItem, ItemDeclarationBinding>() {

    companion object {
        /**
         * Only the row with this mark_id gets the extra input handling in Q and getOtherInputText,
         * and only while it is the single selection, not when it is toggled into the set.
         */
        const val OTHER_MARK_ID = 5
    }

    interface AdapterCallback {
    }

    /**
     * 0 stands for nothing selected, because a repeated click in setSelectedMarkId maps back to 0.
     */
    private var selectedMarkId: Int = 0

    /**
     * Used by toggleMarkId and filterByMarkIds, and never touched by setSelectedMarkId, so the two
     * selections never reset each other.
     */
    private val selectedMarkIds = mutableSetOf<Int>()

    /**
     * Prefill text for the other-row input; Q applies it only while that input is blank.
     */
    private var source: String = ""

    fun setSource(source: String) {
        this.source = source
    }

    /**
     * With 3 selected, passing 3 gives 0 and passing 5 gives 5.
     */
    fun setSelectedMarkId(markId: Int) {
        // 再次点击取消选中
        selectedMarkId = if (selectedMarkId == markId) 0 else markId
        notifyDataSetChanged()
    }

    /**
     * Starting from {2}, toggling 4 gives {2, 4}, and then toggling 2 gives {4}.
     */
    fun toggleMarkId(markId: Int) {
        if (markId in selectedMarkIds) {
            selectedMarkIds.remove(markId)
        } else {
            selectedMarkIds.add(markId)
        }
        notifyDataSetChanged()
    }

    /**
     * Returns the backing set itself, so later toggles show through a reference taken earlier.
     */
    fun getSelectedMarkIds(): Set<Int> = selectedMarkIds

    /**
     * Returns "" unless the other row is the single selection, and also when that row has no bound
     * holder at the moment (not laid out yet or scrolled away), since
     * findViewHolderForAdapterPosition then yields null.
     */
    fun getOtherInputText(recyclerView: RecyclerView): String {
        for (i in 0 until itemCount) {
            val item = getItem(i)
            if (item != null && item.mark_id == OTHER_MARK_ID && selectedMarkId == OTHER_MARK_ID) {
                val holder = recyclerView.findViewHolderForAdapterPosition(i) as? BaseBindingVH<ItemDeclarationBinding>
                return holder?.a()?.b?.text?.toString()?.trim() ?: ""
            }
        }
        return ""
    }

    fun getSelectedMarkId(): Int = selectedMarkId

    /**
     * Keeps the order and any duplicates of the given list.
     */
    fun filterByMarkIds(list: List<AiDeclarationItem>): List<AiDeclarationItem> {
        return list.filter { it.mark_id in selectedMarkIds }
    }

    override fun Q(holder: BaseBindingVH<ItemDeclarationBinding>, position: Int, item: AiDeclarationItem?) {
        val binding = holder.a()
        item?.let { declarationItem ->
            binding.g.text = declarationItem.mark
            binding.f.visibility = View.GONE
            // Example: with selectedMarkId 0 and the set {3}, the item with mark_id 3 is drawn
            // selected.
            val isSelected = selectedMarkId == declarationItem.mark_id ||
                             declarationItem.mark_id in selectedMarkIds
            if (isSelected) {
                binding.d.setBackgroundResource(R.drawable.bg_declaration_solid)
                if (declarationItem.type == 1) {
                    binding.c.setImageResource(R.mipmap.ic_declaration_choose_2)
                } else {
                    binding.c.setImageResource(R.mipmap.ic_declaration_choose_1)
                }
            } else {
                binding.d.setBackgroundResource(R.drawable.bg_declaration_stroke)
                binding.c.setImageResource(R.mipmap.ic_declaration_unchoose)
            }

            // Other item input
            if (declarationItem.mark_id == OTHER_MARK_ID && selectedMarkId == OTHER_MARK_ID) {
                binding.e.visibility = View.VISIBLE
                // Only fill from source if etInput is currently empty
                if (binding.b.text.isNullOrBlank() && source.isNotEmpty()) {
                    binding.b.setText(source)
                }
            } else {
                binding.e.visibility = View.GONE
                // Clearing here lets the source prefill run again the next time the other row is
                // selected, because the prefill only fills a blank input.
                if (declarationItem.mark_id == OTHER_MARK_ID && selectedMarkId != OTHER_MARK_ID) {
                    binding.b.text.clear()
                }
            }
        }
    }
}
