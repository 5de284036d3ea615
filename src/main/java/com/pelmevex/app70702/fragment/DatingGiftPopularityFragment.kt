package com.pelmevex.app70702.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.pelmevex.app70702.R
import com.pelmevex.app70702.entity.UserSend

/**
 * The gift popularity rank of the dating users (DatingGiftPopularityActivity's tabs): argument
 * `type` 0 the weekly rank, 1 the total rank, and `uid`, the user whose rank is shown. The
 * viewer's own row of the rank goes to methodOfTypesList's listener, which the screen shows in its
 * bottom bar. The first commit lacks it: a minimal page under the name its caller adds, with no
 * rank list yet, so it reports no row.
 */
class DatingGiftPopularityFragment : Fragment() {
    var type = 0
    var uid = "0"
    private var onMyRank: ((UserSend?) -> Unit)? = null

    /** Listens for the viewer's own row of this rank. */
    fun methodOfTypesList(listener: (UserSend?) -> Unit) {
        onMyRank = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        type = arguments?.getInt("type", 0) ?: 0
        uid = arguments?.getString("uid", "0") ?: "0"
        val title = TextView(inflater.context)
        title.gravity = Gravity.CENTER
        title.setText(R.string.screen_dating_gift_popularity_fragment)
        return title
    }
}
