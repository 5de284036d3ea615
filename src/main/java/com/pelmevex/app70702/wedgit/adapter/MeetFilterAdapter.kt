/*
 * Shows a list of filter groups, one row per ListOptionsEntity, chosen by the entity's name. A
 * "habitation" row shows the default province and city, opens an address picker and offers a
 * re-locate button. Every other row gets a grid of options built by a fresh MeetFilterItemAdapter.
 * Picks and re-locate taps leave through MeetFilterCallback. Rows with many options get a label
 * that hides or shows the grid. setData replaces the whole list and rebinds every row.
 */
package com.pelmevex.app70702.wedgit.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelmevex.app70702.R
import com.pelmevex.app70702.wedgit.dialog.address.AddressPickerDialog
import com.pelmevex.app70702.entity.my.MakeFriendsData

class MeetFilterAdapter : RecyclerView.Adapter<MeetFilterAdapter.ItemHold> {
    /**
     * This stays null until setData is called; getItemCount reports 0 and nothing is bound until
     * then.
     */
    private var items: MutableList<MakeFriendsData.ListOptionsEntity>? = null
    private var mContext: Context
    /**
     * The dialog is created on the first location tap and then reused, so its picked-address
     * listener stays tied to the holder from that first tap.
     */
    private var addressDialog: AddressPickerDialog? = null
    private var defaultProvince: String
    private var defaultCity: String
    private var clickListener: MeetFilterCallback

    interface MeetFilterCallback {
        fun onOptionPicked(bean: MakeFriendsData.OptionsEntity?)
        fun onAddressPicked(addr: String)
        fun onLocationRetry(tv: TextView)
    }

    /**
     * The list starts empty; the defaults are shown only by the "habitation" row.
     */
    constructor(context: Context, defultpro: String, defultcity: String, click: MeetFilterCallback) : super() {
        mContext = context
        defaultProvince = defultpro
        defaultCity = defultcity
        clickListener = click
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHold {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_meetfilters, parent, false)
        return ItemHold(view)
    }

    override fun onBindViewHolder(holder: ItemHold, position: Int) {
        // When items is null, listOptions is null and the row falls into the grid branch with a
        // null name, desc and options.
        val listOptions: MakeFriendsData.ListOptionsEntity? = if (items == null) null else items!![position]
        var isSpecialHeight = false //是否是身高或收入相关内容，这类内容使用三列
        if (listOptions?.name != null) {
            // Any name containing "height" or "income", such as "want_height", selects three
            // columns instead of four.
            isSpecialHeight = listOptions.name.contains("height") || listOptions.name.contains("income")
        }
        var adapter: MeetFilterItemAdapter? = null
        if (listOptions?.name == "habitation") { //居住地显示不同
            holder.locationRoot.visibility = View.VISIBLE
            holder.recyclerView.visibility = View.GONE
            // Equal province and city are shown once; otherwise they are joined with no separator.
            if (defaultCity==defaultProvince){
                holder.locationText.text=defaultProvince
            }else
                holder.locationText.text = defaultProvince+defaultCity
            // Both click listeners are set again on every bind, so they act on the holder now
            // bound to this row.
            holder.locationLayout.setOnClickListener { view: View? ->
                showAddressDialog(
                    this,
                    holder,
                    view
                )
            }
            holder.againLocationLayout.setOnClickListener(View.OnClickListener { view: View? ->
                onAgainLocationClick(
                    this,
                    holder,
                    view
                )
            })
        } else {
            holder.locationRoot.visibility = View.GONE
            holder.recyclerView.visibility = View.VISIBLE
            if (isSpecialHeight) {
                holder.recyclerView.setLayoutManager(GridLayoutManager(mContext, 3))
            } else {
                holder.recyclerView.setLayoutManager(GridLayoutManager(mContext, 4))
            }
            // A new item adapter is built on each bind, and option taps are forwarded straight to
            // onOptionPicked.
            adapter = MeetFilterItemAdapter(mContext, listOptions?.name, listOptions?.desc, { item ->
                clickListener.onOptionPicked(item)
            })
            holder.recyclerView.setAdapter(adapter)
            adapter.setData(listOptions?.options)
        }
        var isRecoveryShow = false
        // A height or income group with more than 6 options shows the toggle; for example, an
        // income group with 7 options qualifies here.
        if (isSpecialHeight && adapter != null && adapter.itemCount > 6) {
            isRecoveryShow = true
        }
        // Any other group except "want_height" needs more than 8 options. "want_height" can still
        // qualify through the check above.
        if (listOptions?.name != "want_height" && adapter != null && adapter.itemCount > 8) { //想要的身高不按选项数量判断是否显示收起
            isRecoveryShow = true
        }
        // The "habitation" row never shows the toggle; its adapter is null, so isRecoveryShow is
        // false there anyway.
        if (listOptions?.name == "habitation" || !isRecoveryShow) {
            holder.menuText.visibility = View.GONE
            holder.lineView.visibility = View.GONE
        } else {
            holder.menuText.visibility = View.VISIBLE
            // Each bind shows the grid expanded: the divider is hidden and the label offers to
            // collapse.
            holder.lineView.visibility = View.GONE
            holder.menuText.text = mContext.getString(R.string.plate_collapse)
            holder.menuText.setOnClickListener { view: View? ->
                toggleExpand(
                    holder,
                    this,
                    view
                )
            }
        }
        holder.nameText.text = if (listOptions == null) null else listOptions.desc
    }

    override fun getItemCount(): Int {
        return if (items == null) 0 else items!!.size
    }

    fun setData(items: MutableList<MakeFriendsData.ListOptionsEntity>?) {
        this.items = items
        notifyDataSetChanged()
    }

    /**
     * Callers always pass this adapter itself as the adapter parameter.
     */
    private fun showAddressDialog(adapter: MeetFilterAdapter, holder: ItemHold, view: View?) {
        if (adapter.addressDialog == null) {
            adapter.addressDialog = AddressPickerDialog(adapter.mContext,
                adapter.defaultProvince, adapter.defaultCity)
            adapter.addressDialog!!.setOnAddressPickedListener { address ->
                onAddressSelected(holder, adapter,
                    address)
            }
        }
        // After the block above, the dialog is never null here.
        if (adapter.addressDialog != null) {
            adapter.addressDialog!!.show()
        }
    }

    private fun onAddressSelected(holder: ItemHold, adapter: MeetFilterAdapter, address: String) {
        holder.locationText.text = address
        adapter.clickListener.onAddressPicked(address)
    }

    private fun onAgainLocationClick(adapter: MeetFilterAdapter, holder: ItemHold, view: View?) {
        adapter.clickListener.onLocationRetry(holder.locationText)
    }

    /**
     * The next state is read from the grid's current visibility. A collapsed row returns to
     * expanded whenever onBindViewHolder runs again.
     */
    private fun toggleExpand(holder: ItemHold, adapter: MeetFilterAdapter, view: View?) {
        if (holder.recyclerView.visibility == View.VISIBLE) {
            holder.recyclerView.visibility = View.GONE
            holder.lineView.visibility = View.VISIBLE
            holder.menuText.text = adapter.mContext.getString(R.string.plate_expand)
        } else {
            holder.recyclerView.visibility = View.VISIBLE
            holder.lineView.visibility = View.GONE
            holder.menuText.text = adapter.mContext.getString(R.string.plate_collapse)
        }
    }

    /**
     * Each holder looks up its views once; onBindViewHolder only switches their visibility and
     * content.
     */
    inner class ItemHold(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var nameText: TextView //标题
        var menuText: TextView //恢复显示
        var lineView: View //分割线
        var locationRoot: LinearLayout
        var locationLayout: LinearLayout
        var locationText: TextView //地址
        var againLocationLayout: LinearLayout //重新定位
        var recyclerView: RecyclerView

        init {
            nameText = itemView.findViewById(R.id.tv_name_item_meet_filter)
            menuText = itemView.findViewById(R.id.tv_menu_item_meet_filter)
            lineView = itemView.findViewById(R.id.line_item_meet_filter)
            locationRoot = itemView.findViewById(R.id.root_location_item_meet_filter)
            locationLayout = itemView.findViewById(R.id.ll_location_item_meet_filter)
            locationText = itemView.findViewById(R.id.tv_location_item_meet_filter)
            againLocationLayout = itemView.findViewById(R.id.ll_again_location_item_meet_filter)
            recyclerView = itemView.findViewById(R.id.rv_item_meet_filter)
        }
    }
}
