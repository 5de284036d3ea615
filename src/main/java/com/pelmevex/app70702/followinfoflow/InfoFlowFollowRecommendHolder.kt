/*
 * Finds the views of the recommend module and sets up a vertical nested RecyclerView. Its
 * FollowRecommendAdapter starts with null data; InfoFlowFollowRecommendAdapter fills it and sets
 * its listener on each bind.
 */
package com.pelmevex.app70702.followinfoflow

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelmevex.app70702.R
import com.pelmevex.app70702.activity.infoflowmodule.viewholder.BaseView

class InfoFlowFollowRecommendHolder(val itemView: View) :
    BaseView(itemView) {
    private val rlvFollowRecommend: RecyclerView
    var followRecommendAdapter: FollowRecommendAdapter? = null
    val llHint: LinearLayout
    val tvMessage: TextView
    init {
        rlvFollowRecommend = getView(R.id.rlv_follow_recommend) as RecyclerView
        llHint = getView(R.id.ll_hint) as LinearLayout
        tvMessage = getView(R.id.tv_message) as TextView
        followRecommendAdapter = FollowRecommendAdapter(itemView.context, 4, null)
        rlvFollowRecommend.adapter = followRecommendAdapter
        rlvFollowRecommend.layoutManager = LinearLayoutManager(itemView.context)
        val itemAnimator = rlvFollowRecommend.itemAnimator
        if (itemAnimator != null) {
            // A zero change duration stops the cross-fade when a successful follow calls
            // notifyDataSetChanged and the rows bind again.
            itemAnimator.changeDuration = 0 // 闪烁
        }
    }
}
