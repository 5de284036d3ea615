/*
 * onCreateView reads type and uid, starts one user/hot-list request for page 1 and at once returns
 * the view built by a TextRowAdapter. The rows arrive later through adapter.add when the request
 * succeeds. The same success hands the response's my entry to the listener registered with
 * methodOfTypesList, so that listener must be set before the reply comes back.
 */
package com.pelmevex.app70702.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import api.ApiClient
import com.cyrofen.base.entity.BaseEntity
import com.pelmevex.app70702.apiservice.UserService
import com.pelmevex.app70702.base.retrofit.QfCallback
import com.pelmevex.app70702.entity.UserSend
import com.pelmevex.app70702.entity.gift.HotListEntity
import com.pelmevex.app70702.fragment.adapter.TextRowAdapter
import retrofit2.Call

/**
 * The gift popularity rank of the dating users (DatingGiftPopularityActivity's tabs): argument
 * `type` 0 the weekly rank, 1 the total rank, and `uid`, the user whose rank is shown. The page
 * lists the rows of user/hot-list; the row of `uid` goes to methodOfTypesList's listener, which
 * the screen shows in its bottom bar. The first commit lacks it: a page under the name its caller
 * adds.
 */
class DatingGiftPopularityFragment : Fragment() {
    var type = 0
    var uid = "0"
    /**
     * Null until methodOfTypesList is called; a reply that arrives earlier drops the viewer's own
     * row.
     */
    private var onMyRank: ((UserSend?) -> Unit)? = null

    /** Listens for the viewer's own row of this rank. */
    fun methodOfTypesList(listener: (UserSend?) -> Unit) {
        // Replaces any earlier listener; only one is kept.
        onMyRank = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        type = arguments?.getInt("type", 0) ?: 0
        uid = arguments?.getString("uid", "0") ?: "0"
        val adapter = TextRowAdapter()
        // A uid that is not a number is sent as 0: "abc" gives 0 and "42" gives 42.
        ApiClient.getInstance().create(UserService::class.java).hotList(type, uid.toIntOrNull() ?: 0, 1)
            .enqueue(object : QfCallback<BaseEntity<HotListEntity.DataEntity>>() {
                override fun onSuc(entity: BaseEntity<HotListEntity.DataEntity>) {
                    entity.data?.list?.forEach { adapter.add(it.rank, it.username) }
                    // Runs on every success and passes null when the response has no data or no my
                    // entry; failures never call it.
                    onMyRank?.invoke(entity.data?.my)
                }

                override fun onOtherRet(entity: BaseEntity<HotListEntity.DataEntity>, ret: Int) {
                }

                override fun onFail(call: Call<BaseEntity<HotListEntity.DataEntity>>, t: Throwable, code: Int) {
                }

                override fun onAfter() {
                }
            })
        return adapter.newList(inflater.context)
    }
}
