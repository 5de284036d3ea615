/*
 * Holds LiveData state for the follow-recommendation screen and supplies data-binding adapters
 * that restyle select icons, per-item follow buttons and a bottom action button. Layouts bind
 * PersonEntity values or the hasFollowed flag to these adapters. Each rebind sets backgrounds,
 * colors and text again.
 */
package com.jalnenor.follow

import android.app.Application
import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.lifecycle.MutableLiveData
import com.pelmevex.app70702.R
import com.pelmevex.app70702.base.databinding.BaseViewModel
import com.jalnenor.follow.entity.PersonEntity
import com.wangjing.utilslibrary.DeviceUtils

class FollowRecommendModel(application: Application) : BaseViewModel(application) {
    // 是否还有更多推荐
    var hasMoreRecommend = MutableLiveData<Boolean>()
    // 是否已经关注用户
    var hasFollowed = MutableLiveData<Boolean>()

    var followers = MutableLiveData<ArrayList<PersonEntity>>()

    /**
     * Seeds defaults so bound views start with more recommendations available and nothing
     * followed; followers stays null until it is set.
     */
    init {
        hasMoreRecommend.value = true
        hasFollowed.value = false
    }
}
@BindingAdapter("switchSelectState")
fun switchSelectState(imageView: ImageView, person: PersonEntity?){
    // A null person shows the unselected icon.
    imageView.setBackground(if (person?.isSelect == true) imageView.context.getDrawable(R.mipmap.icon_follow_selected) else imageView.context.getDrawable(R.mipmap.icon_follow_unselect))
}
@BindingAdapter("changeItemFollowState")
fun changeItemFollowState(tvFollow: TextView, personEntity: PersonEntity?){
    // Requires a GradientDrawable background, or the cast throws; for a null entity the view is
    // left unchanged.
    val gradientDrawable: GradientDrawable = tvFollow.background as GradientDrawable
    personEntity?.let {
        // Only the value 1 counts as followed; any other number gets the follow color and label.
        if (it.hasFollowed == 1){
            gradientDrawable.setColor(tvFollow.context.resources.getColor(R.color.color_d9d9d9))
            tvFollow.text = "已关注"
        }else{
            gradientDrawable.setColor(tvFollow.context.resources.getColor(R.color.color_4B8DFF))
            tvFollow.text = "关注"
        }
    }
}

@BindingAdapter("changeFollowState")
fun changeFollowState(tvStartUse: TextView, hasFollowed: Boolean) {
    val context = tvStartUse.context
    val bgDrawable = tvStartUse.background as GradientDrawable
    if (hasFollowed) {
        // Both branches draw a 0.5dp stroke converted to pixels; only the stroke and text colors
        // differ.
        bgDrawable.setStroke(DeviceUtils.dp2px(context, 0.5f), context.resources.getColor(R.color.color_4B8DFF))
        tvStartUse.setTextColor(context.resources.getColor(R.color.color_4B8DFF))
    } else {
        bgDrawable.setStroke(DeviceUtils.dp2px(context, 0.5f), context.resources.getColor(R.color.color_e4e4e4))
        tvStartUse.setTextColor(context.resources.getColor(R.color.color_e6e6e6))
    }
}
