/*
 * Looks up the image cell's views once per holder and precomputes the two widths that
 * FollowFlowImageAdapter uses to size cells.
 */
package com.pelmevex.app70702.followinfoflow

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.pelmevex.app70702.R
import com.pelmevex.app70702.base.BaseRecyclerViewAdapterHelper.BaseViewHolder
import com.pelmevex.app70702.wedgit.FrescoCirclePicCoverView
import com.facebook.drawee.view.SimpleDraweeView
import com.wangjing.utilslibrary.DeviceUtils

class FollowFlowImageHolder : BaseViewHolder {

    constructor(itemView: View) : super(itemView) {
        sdvContent = getView(R.id.sdv_content)
        fcpCover = getView(R.id.fcp_cover)
        rlCount = getView(R.id.rl_count)
        tvCount = getView(R.id.tv_count)
        gifIcon = getView(R.id.iv_gif_icon)
        llImage = getView(R.id.ll_content)
        clImage = getView(R.id.cl_image)
        fcpCover.changeCircle(1, DeviceUtils.dp2px(itemView.context, 6f), -0x1)
        // The large single-image width is 55% of the screen width, e.g. 594 px on a 1080 px
        // screen.
        normalWidth = (.55f * DeviceUtils.screenWidth(itemView.context)).toInt()
        // The square multi-image side is the screen width minus two 14dp edges and four 6dp gaps,
        // split in three; e.g. at 3x density on 1080 px, (1080 − 84 − 72) / 3 = 308.
        imageWith = (DeviceUtils.screenWidth(itemView.context) - DeviceUtils.dp2px(itemView.context, 14f) * 2 - DeviceUtils.dp2px(itemView.context, 6f) * 4) / 3
    }

    val gifIcon: ImageView
    val llImage: LinearLayout
    val clImage: ConstraintLayout
    val sdvContent: SimpleDraweeView
    val fcpCover: FrescoCirclePicCoverView
    val rlCount: RelativeLayout
    val tvCount: TextView
    val normalWidth: Int
    val imageWith: Int


}
