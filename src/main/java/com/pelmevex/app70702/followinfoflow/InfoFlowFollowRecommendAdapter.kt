/*
 * Shows a recommended-people list as a single module row, handing that list to a nested
 * FollowRecommendAdapter kept in the view holder. Each bind passes recommendPeople to the inner
 * adapter and sets its click handling: a row click opens that user's page, and a follow click
 * calls the follow API or, when logged out, opens login. setRecommendPeople and addRecommendPeople
 * change that list in place and then call notifyDataSetChanged, which binds the row again.
 */
package com.pelmevex.app70702.followinfoflow

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.pelmevex.app70702.R
import com.pelmevex.app70702.apiservice.UserService
import com.pelmevex.app70702.base.module.QfModuleAdapter
import com.pelmevex.app70702.base.retrofit.QfCallback
import com.pelmevex.app70702.util.IntentUtils
import com.pelmevex.app70702.util.Utils
import com.jalnenor.follow.entity.PersonEntity
import com.cyrofen.base.entity.BaseEntity
import com.wangjing.dbhelper.utils.UserDataUtils
import com.wangjing.retrofitutils.RetrofitUtils
import com.wangjing.utilslibrary.LogUtils
import retrofit2.Call

/**
 * recommendPeople may be null; then the set and add methods have no list to fill, and the inner
 * adapter receives null.
 */
class InfoFlowFollowRecommendAdapter(private val mContext: Context, private val recommendPeople: ArrayList<PersonEntity>?) : QfModuleAdapter<ArrayList<PersonEntity>?, InfoFlowFollowRecommendHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InfoFlowFollowRecommendHolder {
        return InfoFlowFollowRecommendHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_module_follow_recommend, parent, false))
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper()
    }

    override fun getBindData(): ArrayList<PersonEntity>? {
        return recommendPeople
    }

    public override fun onQfBindViewHolder(holder: InfoFlowFollowRecommendHolder, position: Int, offsetTotal: Int) {
        // The holder builds the inner adapter in its init, so this branch runs for every holder
        // that onCreateViewHolder makes.
        val followRecommendAdapter = holder.followRecommendAdapter
        if (followRecommendAdapter != null) {
            followRecommendAdapter.setData(recommendPeople)
            followRecommendAdapter.setFooter(1107)
            followRecommendAdapter.setOnClickListener(object : FollowRecommendAdapter.FollowListener {
                //这里点击是点击整item
                override fun onItemClick(position: Int, data: PersonEntity) {
                    // The profile link uses uid, while followUser sends user_id.
                    Utils.jumpIntent(followRecommendAdapter.mContext, IntentUtils.addScheme("://user/?uid=" + data.uid), false
                    )
                }

                //点击的是关注
                override fun onSelectClick(position: Int, data: PersonEntity) {
                    // Login state is read when the user clicks, not when the row is bound.
                    if (UserDataUtils.getInstance().isLogin) {
                        followUser(data)
                    } else {
                        Utils.jumpIntent(followRecommendAdapter.mContext,"", true)
                    }
                }
            })
        }

        // The hint text and its click action both read login state; the click only acts while
        // logged out, and the text changes on the next bind.
        holder.tvMessage.text = if (UserDataUtils.getInstance().isLogin) "暂无更多内容\n快去多关注一些人填满这里吧" else "您还未登录，点我去登录~"
        holder.llHint.setOnClickListener {
            if (!UserDataUtils.getInstance().isLogin) {
                Utils.jumpIntent(mContext,"", true)
            }
        }
    }

    fun followUser(personEntity: PersonEntity) {
        val api = RetrofitUtils.getInstance().creatBaseApi(UserService::class.java)
        // Only onSuc changes state: it marks the person as followed and notifies, so the next bind
        // shows the new state; other outcomes leave the entity unchanged.
        api.followUser(personEntity.user_id.toString(), 1).enqueue(object: QfCallback<BaseEntity<String>?> () {
            override fun onSuc(response: BaseEntity<String>?) {
                personEntity.hasFollowed = 1
                notifyDataSetChanged()
            }

            override fun onOtherRet(response: BaseEntity<String>?, ret: Int) {

            }

            override fun onFail(call: Call<BaseEntity<String>?>?, t: Throwable?, httpCode: Int) {

            }

            override fun onAfter() {
            }
        })
    }

    fun setRecommendPeople(recommends: ArrayList<PersonEntity>?) {
        if (recommends != null) {
            // The contents are replaced in place, so recommendPeople stays the same list object; a
            // null argument changes nothing and skips the notify.
            recommendPeople?.clear()
            recommendPeople?.addAll(recommends)
            notifyDataSetChanged()
        }
    }

    fun addRecommendPeople(recommends: ArrayList<PersonEntity>?) {
        if (recommends != null) {
            recommendPeople?.addAll(recommends)
            notifyDataSetChanged()
        }
    }

    /**
     * The whole list is drawn as one row, however many people it holds.
     */
    override fun getItemCount(): Int {
        return 1
    }

    override fun getItemViewType(position: Int): Int {
        return 9002
    }
    init {
        LogUtils.d("aaaa")
    }
}
