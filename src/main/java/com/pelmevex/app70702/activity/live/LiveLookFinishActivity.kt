/*
 * Shows the end screen a viewer sees after a live stream closes. It reads the host's name, avatar,
 * viewer count, follow flag and uid from intent extras and fills the views. ButterKnife routes the
 * listed buttons to onClick, which can open the host's home page, follow the host, or leave the
 * screen. Leaving can open the replay list URL for this host or the general live list. followUser
 * calls the follow API only for a logged-in user and sends anyone else to login.
 */
package com.pelmevex.app70702.activity.live

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import butterknife.ButterKnife
import butterknife.OnClick
import com.pelmevex.app70702.R
import com.pelmevex.app70702.activity.LoginActivity
import com.pelmevex.app70702.activity.My.PersonHomeActivity
import com.pelmevex.app70702.databinding.ActivityLivelookfinishBinding
import com.pelmevex.app70702.databinding.LayoutTopsapceStartliveProcessingBinding
import com.pelmevex.app70702.util.LinkOpener
import com.cyrofen.base.base.BaseActivity
import com.cyrofen.base.entity.BaseEntity
import com.cyrofen.base.util.AvatarLoader
import statusbar.StatusBarUtil
import com.cyrofen.base.util.TaskUtil
import config.ApiConfig
import com.pelmevex.app70702.apiservice.UserService
import com.pelmevex.app70702.base.retrofit.QfCallback
import retrofit2.Call
import user.UserManager
import api.ApiClient

class LiveLookFinishActivity : BaseActivity(), View.OnClickListener {
    private var username: String? = null
    private var avatar: String? = null
    private var looknum: String? = null
    /**
     * A value of 0 shows the follow button, and any other value hides it.
     */
    private var isFollow: Int = 0
    /**
     * Goes into the home-page extra, the follow request and the replay list URL.
     */
    private var uid: Int = 0

    // Inflated on first access, which also sets it as the content view
    val binding: ActivityLivelookfinishBinding by lazy {
        ActivityLivelookfinishBinding.inflate(layoutInflater).also {
            initExtraViews()
            setContentView(it.root)
        }
    }

    override fun init(savedInstanceState: Bundle?) {

        val headTop = LayoutTopsapceStartliveProcessingBinding.bind(binding.root)
        // Binding here connects the @OnClick ids below to onClick, since no listeners are set by
        // hand.
        ButterKnife.bind(this)
        try {
            val bundle = intent.extras
            username = bundle?.getString("username")
            avatar = bundle?.getString("avatar")
            looknum = bundle?.getString("looknum")
            // Bundle.getInt returns 0 for a missing key, so the Elvis defaults apply only when
            // there are no extras at all. The uid therefore becomes -1 only without a bundle.
            isFollow = bundle?.getInt("isfollow") ?: 0
            uid = bundle?.getInt("uid") ?: -1
            val linearParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            linearParams.height = StatusBarUtil.getStatusBarHeight(this)
            headTop.topView.layoutParams = linearParams
            AvatarLoader.loadAvatar(findViewById<ImageView>(R.id.iv_avatar_livelookfinish), Uri.parse(avatar ?: ""), R.mipmap.icon_default_avatar_female)
            binding.tvNameLivelookfinish.text = username ?: ""
            // Without a looknum extra the count shows as 1.
            binding.tvNumLivelookfinish.text = "${looknum?:"1"}人看过"
            if (isFollow == 0) {
                binding.btnFollowLivelookfinish.visibility = View.VISIBLE
            } else {
                binding.btnFollowLivelookfinish.visibility = View.GONE
            }
           binding.btnGoReservetlist.text = username + "的回放列表"
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun setAppTheme() {
        setStatusBarIconDark(false);
    }

    /**
     * Handles every annotated id; branches that share an id list are split again inside.
     */
    @OnClick(R.id.iv_back_livelookfinish, R.id.btn_user_livelookfinish, R.id.btn_follow_livelookfinish, R.id.btn_go_reservetlist, R.id.btn_back_livelookfinish)
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back_livelookfinish -> finish()
            R.id.btn_user_livelookfinish -> {
                val intent = Intent(mContext, PersonHomeActivity::class.java)
                // The uid is sent as a string extra, not an Int.
                intent.putExtra("uid", "" + uid)
                startActivity(intent)
            }
            R.id.btn_follow_livelookfinish -> {
                followUser()
            }
            R.id.btn_back_livelookfinish, R.id.btn_go_reservetlist -> {
                if (v?.id == R.id.btn_go_reservetlist) {
                    LinkOpener.openUrl(
                        mContext,
                        "${ApiConfig.getBaseUrl()}store-view/live/list?user_id=$uid&userName=$username",
                        false
                    )
                    finish()

                } else {
                    // Coming from the live list, the screen only closes. Otherwise the live list
                    // page is opened first so the user lands there.
                    if (intent != null && intent.hasExtra("isFromLiveList") && intent.getBooleanExtra("isFromLiveList", false)) {
                        finish()

                    } else {
                        LinkOpener.openUrl(mContext, "${ApiConfig.getBaseUrl()}store-view/live/list", false)
                        finish()

                    }
                }
            }
        }
    }

    /**
     * Sends a follow request for uid when the user is logged in; otherwise it opens LoginActivity
     * and sends no request. Failure and other return codes are ignored, so the button stays
     * visible unless the call succeeds.
     */
    private fun followUser() {
        if (UserManager.getInstance().isLogin()) {
            val followApi = ApiClient.getInstance().create(UserService::class.java)
            followApi.followUser("$uid", 1)?.enqueue(object : QfCallback<BaseEntity<String?>?>() {
                override fun onFail(call: Call<BaseEntity<String?>?>?, t: Throwable?, httpCode: Int) {}
                override fun onOtherRet(response: BaseEntity<String?>?, ret: Int) {}
                override fun onAfter() {}
                override fun onSuc(entity: BaseEntity<String?>?) {
                    Toast.makeText(mContext, "关注成功", Toast.LENGTH_SHORT).show()
                    binding.btnFollowLivelookfinish.visibility = View.GONE
                    // Runs only after a successful follow, once the button has been hidden.
                    TaskUtil.finishTask(mContext, 2)
                }
            })
        } else {
            val intent = Intent(mContext, LoginActivity::class.java)
            mContext.startActivity(intent)
        }
    }
}
