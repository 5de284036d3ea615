/*
 * Holds a top-search item, a style number and a divider flag as LiveData with no initial values,
 * plus an adapter that styles the item's subscript TextView.
 */
package com.jalnenor.supersearch

import android.app.Application
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.lifecycle.MutableLiveData
import com.pelmevex.app70702.R
import com.pelmevex.app70702.base.databinding.BaseViewModel
import com.pelmevex.app70702.powerfusearch.entity.TopSearchItemEntity
import com.wangjing.utilslibrary.ColorUtils

class TopSearchItemModel(application: Application) : BaseViewModel(application) {
    var searchItem =MutableLiveData<TopSearchItemEntity>()

    var style = MutableLiveData<Int>()

    var dividerShow = MutableLiveData<Boolean>()


}

@BindingAdapter("render_subscript")
fun renderTv(textView: TextView, topSearchItemEntity: TopSearchItemEntity?) {
    // mutate() gives this view its own drawable state, so recoloring does not change other views
    // that use btn_grey.
    val drawable = textView.context.getDrawable(R.drawable.btn_grey)?.mutate() as GradientDrawable
    // The color is applied only when both the subscript text and its color are nonempty; otherwise
    // btn_grey's own color stays.
    if (!(topSearchItemEntity?.subscript_text.isNullOrEmpty()) && !(topSearchItemEntity?.subscript_bg_color.isNullOrEmpty())) {
        drawable.setColor(Color.parseColor(ColorUtils.colorJudge(topSearchItemEntity?.subscript_bg_color)))
    }
    val isFirstPosition = topSearchItemEntity != null &&
            topSearchItemEntity.subscript != null &&
            topSearchItemEntity.subscript == 0
    // A subscript of exactly 0 hides the view but keeps its space; a null entity or any other
    // subscript leaves it visible.
    textView.visibility = if (isFirstPosition) View.INVISIBLE else View.VISIBLE
    textView.text = topSearchItemEntity?.subscript_text
    textView.background = drawable
}
