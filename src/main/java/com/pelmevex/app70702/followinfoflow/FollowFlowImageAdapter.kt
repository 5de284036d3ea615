/*
 * Binds up to three image attachments into a RecyclerView row, with one fixed view type that
 * inflates item_follow_images. Each bind loads the image, badges GIF URLs and puts a "+N" count on
 * the third cell when more images exist. It then sizes the cell from the holder's precomputed
 * widths: a single image gets a large, height-capped size, and several images get equal squares.
 */
package com.pelmevex.app70702.followinfoflow

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelmevex.app70702.R
import com.pelmevex.app70702.entity.AttachesEntity
import com.wangjing.imageloader.ImageLoader
import com.wangjing.utilslibrary.image.PLUrlFormat

/**
 * 描述：关注信息流适配器  image1 单张大图 2-6 详情图
 */
class FollowFlowImageAdapter(val context: Context, val attaches: List<AttachesEntity>?, val direct: String?) :
        RecyclerView.Adapter<FollowFlowImageHolder>() {


    /**
     * Returns 0 for a null or empty list, the size for one to three images, and 3 beyond that;
     * e.g. 5 attachments give 3 cells.
     */
    override fun getItemCount(): Int {
        return if (attaches.isNullOrEmpty()) 0 else if (attaches.size < 4) {
            attaches.size
        } else {
            //多图 最多显示3张
            3
        }
    }

    override fun getItemViewType(position: Int): Int {
        // 固定的多图条目类型
        return 1038
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FollowFlowImageHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_follow_images, parent, false)
        return FollowFlowImageHolder(view)
    }

    override fun onBindViewHolder(holder: FollowFlowImageHolder, position: Int) {
        // These are the cell container's margin params; below, the third cell's right margin is
        // zeroed on this object.
        val clImageLp = holder.clImage.layoutParams as ViewGroup.MarginLayoutParams
        holder.fcpCover.visibility = View.VISIBLE
        // Cannot be null here, since getItemCount returns 0 for a null list and then no position
        // is bound.
        val item = attaches!![position]
        val imageParams = holder.sdvContent.layoutParams
        //多图展示动图样式
        ImageLoader.loadGifResize(holder.sdvContent, item.url)
        //多图展示动图样式
        holder.gifIcon.visibility = if (PLUrlFormat.isGifUrl(item.url)) View.VISIBLE else View.GONE

        // 图片超过三张时，第三张上显示剩余数量“+N”
        if (!attaches.isNullOrEmpty() &&
                attaches.size > 3 &&
                position == 2) {

            holder.gifIcon.visibility = View.GONE
            holder.rlCount.visibility = View.VISIBLE
            // With 7 attachments the third cell reads "+4".
            holder.tvCount.text = "+" + (attaches.size - 3)
            if (position == 2) {
                clImageLp.rightMargin = 0
            }
        } else {
            // Recycled holders may still show a count from an earlier bind, so the count is hidden
            // explicitly.
            holder.rlCount.visibility = View.GONE
        }

        // A zero dimension falls back to a square ratio; otherwise ratio is height over width,
        // e.g. 300 wide by 600 high gives 2.
        var ratio = 1f
        if (item.width == 0 || item.height == 0) {
            ratio = 1f
        } else {
            ratio = item.height * 1f / item.width
        }

        // 单条图片展示大图 width加载成55%
        if (attaches != null && attaches.isNotEmpty()) {
            if (attaches.size == 1) {
                // One image starts normalWidth wide and ratio times that high; e.g. 550 wide at
                // ratio 0.5 gives 275 high, so no cap is needed.
                imageParams.width = holder.normalWidth
                imageParams.height = (holder.normalWidth * ratio).toInt()
                //如果算出来的高度大于展示宽度
                if (imageParams.height > holder.normalWidth) {
                    // Very tall images are capped. With width 550 and ratio 4, the height would be
                    // 2200; 550/2200 = 0.25 is below 0.3, so the height becomes 550 and the width
                    // 165. With ratio 2 instead, the height becomes 550 and the width 275.
                    if (holder.normalWidth * 1.0f / imageParams.height < 0.3) {
                        //如果宽高比太小，显示大图矮条。frescoView会显示中间内容区域
                        imageParams.height = holder.normalWidth
                        imageParams.width = (holder.normalWidth * 0.3f).toInt()
                    } else {
                        imageParams.width = (holder.normalWidth / ratio).toInt()
                        imageParams.height = holder.normalWidth
                    }
                }
            } else {
                // 多张图片大小一样
                imageParams.width = holder.imageWith
                imageParams.height = holder.imageWith
            }
        }

        // Setting the params makes llImage lay out again at the computed size.
        holder.llImage.layoutParams = imageParams
    }


}
