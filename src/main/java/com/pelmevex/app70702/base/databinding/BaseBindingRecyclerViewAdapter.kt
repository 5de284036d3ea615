/*
 * Binds each item of datas to a data-binding layout and can append one footer row that shows a
 * load state. Counts and view types treat the header rows, then the data, then the footer as one
 * list. Each ordinary row gets its item set on mVariableId and its pending bindings flushed, and
 * then the subclass's bindData receives the data index.
 */
package com.pelmevex.app70702.base.databinding

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.pelmevex.app70702.R
import com.pelmevex.app70702.activity.infoflowmodule.viewholder.BaseView
import com.pelmevex.app70702.activity.infoflowmodule.viewholder.FooterHolder

/**
 * 文件描述：DataBinding的RecyclerViewAdapter基类
 */
abstract class BaseBindingRecyclerViewAdapter<T, B : ViewDataBinding>(
    val mContext: Context,
    val mVariableId: Int,
    var datas: ArrayList<T>?) : RecyclerView.Adapter<BaseView>() {

    private var headerCount = 0
    private var footerCount = 0

    abstract val layoutId: Int

    abstract fun bindData(binding: B?, position: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseView {
        var holder: BaseView?
        when (viewType) {
            HEADER -> {
                val view = LayoutInflater.from(mContext).inflate(R.layout.item_footer, parent, false)
                holder = HeaderHolder(view)
            }
            FOOTER -> {
                val view = LayoutInflater.from(mContext).inflate(R.layout.item_footer, parent, false)
                holder = FooterHolder(view)
            }
            else -> {
                // Ordinary rows get type 0 from super.getItemViewType and land here, inflating the
                // subclass's layoutId.
                val binding = DataBindingUtil.inflate(
                        LayoutInflater.from(mContext), layoutId, parent, false) as B
                holder = CommonHolder<B>(binding.root)
                (holder as CommonHolder<B>).binding = binding
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: BaseView, position: Int) {
        if (getItemViewType(position) == FOOTER) {
            (holder as FooterHolder).changeFooter(mFootState)
            // The listener field is read at click time, so a listener assigned after binding still
            // receives OnTryAgain.
            holder.tvFail.setOnClickListener(View.OnClickListener {
                if (mOnFooterClickListener != null) {
                    mOnFooterClickListener!!.OnTryAgain()
                }
            })
        } else if (getItemViewType(position) != HEADER) {
            val viewHolder = holder as CommonHolder<B>
            if (viewHolder.binding != null) {
                viewHolder.binding?.setVariable(mVariableId, datas?.get(position - headerCount))
            }
            viewHolder.binding?.executePendingBindings()
            bindData(viewHolder.binding as B?, position - headerCount)
        }
    }

    /**
     * With no header, the position equal to the data size is the footer: 3 items give positions 0
     * to 2 as type 0 and position 3 as FOOTER. With a header, position 0 is HEADER and size +
     * headerCount is FOOTER.
     */
    override fun getItemViewType(position: Int): Int {
        var result: Int = super.getItemViewType(position)
        if (headerCount == 0) {
            if (position != (datas?.size ?: 0)) {
                result = super.getItemViewType(position)
            } else {
                result = FOOTER
            }
        } else {
            if (position == 0) {
                result = HEADER
            } else if (!(datas == null || position != datas!!.size + headerCount)) {
                result = FOOTER
            } else {
                result = super.getItemViewType(position)
            }
        }

        return result
    }


    override fun getItemCount(): Int {
        // An empty or null list still counts the header and footer rows; a footer alone gives a
        // count of 1, and getItemViewType reports that position 0 as FOOTER.
        return if (datas == null || datas!!.isEmpty()) {
            headerCount + footerCount
        } else {
            datas!!.size + footerCount + headerCount
        }
    }

    fun addUsualFooter() {
        footerCount = 1
    }

    fun setData(datas: ArrayList<T>?) {
        this.datas = datas
        notifyDataSetChanged()
    }

    fun addData(datas: ArrayList<T>) {
        if (datas.isEmpty()) {
            return
        }
        // When datas is null the new items are dropped, but the refresh is still issued.
        this.datas?.addAll(datas)
        notifyDataSetChanged()
    }

    fun updateItem(position: Int, data: T) {
        // Out-of-range positions, an empty or null list and null data are all ignored without
        // notifying.
        if (datas == null || datas!!.isEmpty() || position >= datas!!.size || data == null) {

        } else {
            datas?.set(position, data)
            notifyItemChanged(position)
        }
    }

    fun setFooter(footeState: Int) {
        mFootState = footeState
        // With the usual footer added, the footer is the last row, so itemCount - 1 redraws just
        // that row.
        this.notifyItemChanged(itemCount - 1)
    }

    companion object {
        const val HEADER = 1001
        const val FOOTER = 1002
    }


    var mOnFooterClickListener: FooterHolder.OnFooterClickListener? = null

    private var mFootState: Int = 1107

}
