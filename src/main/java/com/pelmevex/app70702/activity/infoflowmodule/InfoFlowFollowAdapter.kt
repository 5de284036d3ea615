/*
 * Renders one follow-users block from a single InfoFollowEntity as a module inside a delegate
 * list. It always reports one item with a fixed view type and a linear layout helper. Binding
 * hands the holder the context, fragment manager, this adapter, the channel delegate and the
 * shared view pool, plus a listener that sends user deletions on to the delegate. The entity can
 * be swapped through its setter, and updateLikeNum changes its like flag and count in place.
 */
package com.pelmevex.app70702.activity.infoflowmodule

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import channel.ChannelDelegateCallback
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.qianfan.module.R
import com.cyrofen.base.entity.follow.InfoFollowEntity
import com.pelmevex.app70702.base.module.QfModuleAdapter
import com.wangjing.utilslibrary.StringUtils
import util.FollowActionCallbacks

/**
 * desc： 信息流 关注用户
 */
class InfoFlowFollowAdapter(
    private val mContext: Context,
    private var followEntity: InfoFollowEntity?,
    private val mFragmentManager: FragmentManager,
    private val recycledViewPool: RecyclerView.RecycledViewPool,
    private val mDelegateAdapter: ChannelDelegateCallback

) : QfModuleAdapter<InfoFollowEntity, InfoFlowFollowViewHolder>() {

    override fun getItemViewType(position: Int): Int {
        // Every position returns the same type, which fits the single item reported by
        // getItemCount.
        return 120
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InfoFlowFollowViewHolder {
        return InfoFlowFollowViewHolder(
            LayoutInflater.from(mContext).inflate(R.layout.item_info_flow_follow, parent, false)
        )
    }

    override fun onBindData(holder: InfoFlowFollowViewHolder, position: Int, offsetTotal: Int) {
        holder.bindData(
            mContext, followEntity, mFragmentManager, this, this.mDelegateAdapter, recycledViewPool, object : FollowActionCallbacks.FollowActionListener {
                // A user click is accepted here but does nothing.
                override fun onUserClick(id: Int) {

                }

                // Deletion is handled by the channel delegate, not by this adapter's own data.
                override fun onUserDeleted(uid: Int) {
                    mDelegateAdapter.deleteUserWithId(uid)
                }
            }
        )
    }

    override fun getItemCount(): Int {
        return 1
    }

    override fun getData(): InfoFollowEntity? {
        return followEntity
    }

    fun getFollowEntity(): InfoFollowEntity? {
        return followEntity
    }

    fun setFollowEntity(data: InfoFollowEntity?) {
        this.followEntity = data
    }

    /**
     * Stores the like flag and then adjusts the count string by one. The current count is read as
     * 0 when it is empty or when StringUtils.isNumeric rejects it. For example, "5" with isLike 1
     * becomes "6", and "5" with any other value becomes "4". A count of "0" is left unchanged on
     * unlike, so it never goes below zero. With a null entity every step does nothing.
     */
    fun updateLikeNum(isLike: Int) {
        followEntity?.set_like(isLike)
        var currentNum = 0
        if (!followEntity?.getLike_num().isNullOrEmpty()) {
            if (StringUtils.isNumeric(followEntity?.getLike_num())) {
                currentNum = followEntity!!.getLike_num()!!.toInt()
            }
        }
        if (isLike == 1) {
            followEntity?.setLike_num("${currentNum + 1}")
        } else {
            if (currentNum > 0) {
                followEntity?.setLike_num("${currentNum - 1}")
            }
        }
    }

}
