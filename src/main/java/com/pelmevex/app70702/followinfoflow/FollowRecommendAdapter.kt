/*
 * Shows recommended people through a data-binding adapter with item_follow_recommend, routing
 * clicks to an optional FollowListener. The companion object turns FeedBean lists into
 * PersonEntity lists that share one selection state. followAllUsers marks every loaded person as
 * followed and redraws the list.
 */
package com.pelmevex.app70702.followinfoflow

import android.content.Context
import com.pelmevex.app70702.R
import com.pelmevex.app70702.base.databinding.BaseBindingRecyclerViewAdapter
import com.pelmevex.app70702.entity.MyFriendsEntity
import com.jalnenor.RecommendItemBinding
import com.jalnenor.follow.entity.PersonEntity

/**
 * 描述：头部推荐好友
 */
class FollowRecommendAdapter(mcontext: Context, layoutid: Int, datas: ArrayList<PersonEntity>?)
    : BaseBindingRecyclerViewAdapter<PersonEntity, RecommendItemBinding>(mcontext, layoutid, datas) {

    /**
     * A row click goes to onItemClick; both the participate view and the follow text go to
     * onSelectClick.
     */
    interface FollowListener {
        fun onItemClick(position: Int, data: PersonEntity)
        fun onSelectClick(position: Int, data: PersonEntity)
    }

    var listener: FollowListener? = null

    companion object {
        const val IN_FOLLOW_RECOMMEND = 0
        const val IN_FOLLOW_FLOW = 1
        /**
         * Sets the same isSelect and selectType on each getData() result before adding it; null or
         * empty input yields an empty list.
         */
        fun getRecommendPeople(recommends: List<MyFriendsEntity.FeedBean>?, isSelect: Boolean, selectType: Int): ArrayList<PersonEntity> {
            val persons: ArrayList<PersonEntity> = ArrayList()
            if (recommends.isNullOrEmpty()) return persons
            for (i in 0..(recommends.size - 1)) {
                val recommendPeople = recommends[i].getData()
                recommendPeople.select = isSelect
                recommendPeople.selectType = selectType
                persons.add(recommendPeople)
            }
            return persons
        }
    }

    /**
     * Listeners are reattached on every bind and capture the bound position, and each click passes
     * the binding's current itemModel.
     */
    override fun bindData(binding: RecommendItemBinding?, position: Int) {
        binding?.root?.setOnClickListener {
            listener?.onItemClick(position, binding.itemModel)
        }
        binding?.followParticipate?.setOnClickListener {
            listener?.onSelectClick(position, binding.itemModel)
        }
        binding?.tvFollow?.setOnClickListener {
            listener?.onSelectClick(position, binding.itemModel)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.item_follow_recommend
    }

    /**
     * Sets the followed flag to 1 on every item, then refreshes the whole list even when datas is
     * null.
     */
    fun followAllUsers() {
        datas?.run {
            this.forEachIndexed { index, personEntity ->
                personEntity.setHasFollowed(1)
            }

        }
        notifyDataSetChanged()
    }

    fun setOnClickListener(listener: FollowListener?) {
        this.listener = listener
    }

}
