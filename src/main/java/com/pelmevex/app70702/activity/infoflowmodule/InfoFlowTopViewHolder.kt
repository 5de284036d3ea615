/*
 * Configures the top section of an info-flow list item once, at construction, according to
 * showType. The views are looked up through BaseView.getView. Mode 1 shows a two-column grid of
 * top-search entries from TopSearchAdapter over a gradient and hides the text view. Mode 2 shows
 * only the AutoTextView.
 */
package com.pelmevex.app70702.activity.infoflowmodule

import android.content.Context
import android.graphics.Color
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelmevex.app70702.R
import com.pelmevex.app70702.activity.infoflowmodule.commonview.ModuleTopView.ClassicModuleTopView
import com.pelmevex.app70702.activity.infoflowmodule.viewholder.BaseView
import com.pelmevex.app70702.powerfusearch.adapter.TopSearchAdapter
import com.pelmevex.app70702.wedgit.AutoTextView
import com.pelmevex.app70702.wedgit.GradualColor

class InfoFlowTopViewHolder(
    var itemView: View,
    var mContext: Context,
    var showType: Int? = 1,
    var mRecycledViewPool: RecyclerView.RecycledViewPool?
) : BaseView(itemView) {
    val topView: ClassicModuleTopView = getView<ClassicModuleTopView>(R.id.top)
    val rlvTopSearch: RecyclerView = getView<RecyclerView>(R.id.rlv_top_search)
    val gradualColor: GradualColor = getView<GradualColor>(R.id.gradual_color)
    val atvContent: AutoTextView = getView<AutoTextView>(R.id.atv_content)
    /**
     * This stays null unless showType is 1, because only that branch creates it, so callers must
     * null-check it before passing data.
     */
    var topSearchAdapter: TopSearchAdapter? = null

    init {
        // Any other value, including null, sets no adapter and leaves every view at its
        // layout-defined visibility.
        if (this.showType == 1) {
            rlvTopSearch.visibility = View.VISIBLE
            gradualColor.visibility = View.VISIBLE
            atvContent.visibility = View.GONE
            topSearchAdapter = TopSearchAdapter(mContext, 1)
            // A span count of 2 places two entries side by side in each row.
            rlvTopSearch.layoutManager = GridLayoutManager(mContext, 2)
            rlvTopSearch.adapter = topSearchAdapter
            // The four colors pair index-by-index with the four stops, so the gradient runs
            // through #E1ECFF at 0, #ECF3FF at 0.1, #FAFCFF at 0.4 and white at 1.
            gradualColor.setColorAttribute(
                intArrayOf(
                    Color.parseColor("#E1ECFF"),
                    Color.parseColor("#ECF3FF"),
                    Color.parseColor("#FAFCFF"),
                    Color.parseColor("#FFFFFF")
                ),
                floatArrayOf(0f, 0.1f, 0.4f, 1f)
            )
        } else if (this.showType == 2) {
            atvContent.visibility = View.VISIBLE
            rlvTopSearch.visibility = View.GONE
            gradualColor.visibility = View.GONE
        }
    }

}
