/*
 * Data-binding adapters that pass a PersonEntity's avatar and badges to LayerIconsAvatar.loadSelf,
 * and a UserTagEntity to UserLevelLayout.addUserGroup with true; null entities are forwarded as
 * nulls.
 */
package com.jalnenor.follow

import androidx.databinding.BindingAdapter
import com.pelmevex.app70702.entity.my.UserTagEntity
import com.pelmevex.app70702.wedgit.LayerIconsAvatar
import com.pelmevex.app70702.wedgit.UserLevelLayout
import com.jalnenor.follow.entity.PersonEntity

@BindingAdapter("loadAvatar")
fun loadAvatar(avatar: LayerIconsAvatar, dataBean: PersonEntity?){
    avatar.loadSelf(dataBean?.avatar,dataBean?.badges)
}

@BindingAdapter("addUserGroup")
fun addUserGroup(avatar: UserLevelLayout, tagEntity: UserTagEntity?){
    avatar.addUserGroup(tagEntity,true)
}
