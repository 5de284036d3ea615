/*
 * Feeds a RecyclerView from a list of LiveGoodsEntity, with all rows sharing one layout and
 * ItemHolder. Position 0 always renders as an "add goods" tile, so the entry at index 0 is counted
 * but its contents are never shown. Later positions show cover, title, price and a delete icon.
 * Assigning data redraws the whole list, and taps go out through the single GoodsActionListener
 * from setListener. With no listener set, taps do nothing.
 */
package com.pelmevex.app70702.activity.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pelmevex.app70702.R
import com.pelmevex.app70702.entity.live.LiveGoodsEntity

import com.wangjing.imageloader.ImageLoader
import com.wangjing.imageloader.ImageOptions

class BottomAddGoodsAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every assignment triggers a full notifyDataSetChanged, and null means zero rows.
     */
    var data: List<LiveGoodsEntity>? = null
        set(data) {
            field = data
            notifyDataSetChanged()
        }

    val inflater: LayoutInflater = LayoutInflater.from(context)
    private var listener: GoodsActionListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = inflater.inflate(R.layout.item_bottom_goods, parent, false)
        return ItemHolder(view)
    }

    override fun getItemCount(): Int {
        return data?.size ?: 0
    }

    fun setListener(deleteListener: GoodsActionListener) {
        this.listener = deleteListener
    }

    /**
     * Holders are recycled between the two roles, so both branches set the visibility of all four
     * toggled views.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        holder as ItemHolder
        val goodDataBean = data?.get(i)?.data
        if (i == 0) {
            holder.imgItem.visibility = View.VISIBLE
            holder.coverImage.visibility = View.GONE
            holder.nameText.text = "添加商品"
            holder.deleteIcon.visibility = View.GONE
            holder.priceText.visibility = View.GONE
            holder.itemView.setOnClickListener {
                // 通知已添加商品操作
                listener?.onAddGoods(1)
            }
            ImageLoader.loadDrawable(
                holder.coverImage,
                R.mipmap.add_good,
                ImageOptions.builder().cornerRadius(10).build()
            )
        } else {
            holder.imgItem.visibility = View.GONE
            holder.coverImage.visibility = View.VISIBLE
            holder.deleteIcon.visibility = View.VISIBLE
            holder.priceText.visibility = View.VISIBLE
            // The image only loads when a cover exists. The placeholder and error images use the
            // same rounded grey background.
            goodDataBean?.cover?.let {
                ImageLoader.loadUrl(
                    holder.coverImage,
                    it,
                    ImageOptions.builder().placeholderRes(R.drawable.bg_corner_10_f2f2f2)
                        .errorRes(R.drawable.bg_corner_10_f2f2f2).cornerRadius(10).build()
                )
            }
            holder.nameText.text = goodDataBean?.title
            holder.priceText.text = goodDataBean?.price_format
            holder.deleteIcon.setOnClickListener {
                // 通知已删除商品操作
                listener?.onGoodsDelete(goodDataBean?.id ?: -1, i)
            }
            holder.itemView.setOnClickListener {
                // The URL is forwarded only when it is non-empty and not the literal text "null".
                if (!TextUtils.isEmpty(goodDataBean?.url) && "null" != goodDataBean?.url) {
                    listener?.onGoodsUrlClick(goodDataBean?.url ?: "")
                }
            }
        }

        // 是否为最后一条未项隐藏分割线
        if (i + 1 == (this.data?.size ?: 0)) {
            holder.divider.visibility = View.GONE
        } else {
            holder.divider.visibility = View.VISIBLE
        }
    }

    inner class ItemHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! asserts each view exists, so a missing id throws when the holder is created
         * rather than at bind time.
         */
        var imgItem: ImageView = view.findViewById(R.id.img_item_bootom_goods)!!
        var coverImage: ImageView = view.findViewById(R.id.iv_item_bootom_goods)!!
        var deleteIcon: ImageView = view.findViewById(R.id.iv_delete_item_bootom_goods)!!
        var nameText: TextView = view.findViewById(R.id.goodName_item_bootom_goods)!!
        var priceText: TextView = view.findViewById(R.id.goodPrice_item_bootom_goods)!!
        var divider: View = view.findViewById(R.id.line_item_bootom_goods)!!
    }

    /**
     * Each callback fires from a click listener attached in onBindViewHolder.
     */
    interface GoodsActionListener {
        /**
         * 删除动作
         * id, 商品 id
         * position, 数据index
         */
        fun onGoodsDelete(id: Int, position: Int)

        /**
         * 添加商品
         */
        fun onAddGoods(id: Int)

        /**
         * 跳转商品url
         * url, 跳转路径
         */
        fun onGoodsUrlClick(url: String)
    }
}
