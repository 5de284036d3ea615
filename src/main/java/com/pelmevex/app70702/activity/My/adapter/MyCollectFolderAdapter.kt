/*
 * Shows each collect folder as a row with its name, item count and a marker when it is the default
 * folder. A tap on a row's menu button goes to whatever callback the host screen has set in
 * menuClickListener.
 */
package com.pelmevex.app70702.activity.My.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.pelmevex.app70702.R
import com.cyrofen.base.entity.my.CollectFolderEntity
import com.cyrofen.qfui.recycleview.adapter.BaseQuickAdapter
import com.pelmevex.app70702.base.BaseRecyclerViewAdapterHelper.BaseViewHolder

class MyCollectFolderAdapter : BaseQuickAdapter<CollectFolderEntity, BaseViewHolder>(R.layout.item_collect_folder, mutableListOf()) {

    /**
     * Set by the host screen. The callback gets the row's entity and its adapter position, and it
     * is skipped while the value is null.
     */
    var menuClickListener: ((data: CollectFolderEntity, position: Int) -> Unit)? = null

    override fun convert(helper: BaseViewHolder, item: CollectFolderEntity) {
        helper.getView<TextView>(R.id.tv_name).text = item.name
        helper.getView<TextView>(R.id.tv_num).text = item.total.toString()
        // Only the value 1 marks the default folder. Any other value hides the marker.
        if (item.isDefault == 1) {
            helper.getView<ImageView>(R.id.imv_default).visibility = View.VISIBLE
        } else {
            helper.getView<ImageView>(R.id.imv_default).visibility = View.GONE
        }
        helper.getView<FrameLayout>(R.id.fl_collect_menu).setOnClickListener {
            // The position is read at tap time, not bind time, so it matches the row's current
            // place in the list.
            menuClickListener?.invoke(item, helper.adapterPosition)
        }
    }
}
