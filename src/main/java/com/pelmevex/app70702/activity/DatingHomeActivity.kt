/*
 * Shows one user's dating profile page. init binds a virtual-layout RecyclerView to
 * DatingHomeAdapter and calls getData, whose success callback fills the adapter, keeps the ext
 * item and chat uid, and sets the toolbar title. The chat, gift and greeting buttons all require
 * login. Chat access is gated by unlockOption on fields of extItem, so these actions depend on a
 * finished load. Bus events for rewards, gift results, the unlock_img string and greetings either
 * reload the page or start the unlock and greet flows; the activity registers on the bus in init
 * and unregisters in onDestroy.
 */
package com.pelmevex.app70702.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import api.ApiClient
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.pelmevex.app70702.MyApplication
import com.pelmevex.app70702.R
import com.pelmevex.app70702.activity.Chat.ChatActivity
import com.pelmevex.app70702.activity.My.PayMakeFriendsActivity
import com.pelmevex.app70702.activity.adapter.DatingHomeAdapter
import com.pelmevex.app70702.databinding.ActivityDatinghomeBinding
import com.pelmevex.app70702.entity.home.DataEntity
import com.pelmevex.app70702.entity.home.DatingHomeHeaderEntity
import com.pelmevex.app70702.entity.home.ExtItemEntity
import com.pelmevex.app70702.util.ActivityNavigator
import com.pelmevex.app70702.util.DatingHiUtil
import com.pelmevex.app70702.wedgit.dialog.PaiHiDialog
import com.pelmevex.app70702.wedgit.dialog.PayTipDialog
import com.pelmevex.app70702.base.module.BaseQfDelegateAdapter
import com.cyrofen.base.base.BaseActivity
import com.cyrofen.base.entity.BaseEntity
import com.pelmevex.app70702.event.gift.GiftResultEvent
import com.pelmevex.app70702.event.pai.PaiGreetEvent
import com.pelmevex.app70702.event.pai.RewardSuccessEvent
import com.pelmevex.app70702.entity.gift.GiftSourceEntity
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog
import com.cyrofen.base.wedgit.dialog.gift.GiftDialog
import com.wangjing.utilslibrary.ColorUtil
import com.pelmevex.app70702.base.retrofit.QfCallback
import request.DatingService
import retrofit2.Call
import user.UserManager
import statusbar.StatusBarUtil

class DatingHomeActivity : BaseActivity() {

    /**
     * Assigned in init before addListener runs, because the scroll listener and getScollYDistance
     * read it.
     */
    private lateinit var mVirtualLayoutManager: VirtualLayoutManager
    private lateinit var mAdapter: DatingHomeAdapter
    /**
     * Comes from the "user_id" intent extra and is empty if the extra is absent; getDatingHome
     * receives it as is, while unlock parses it to Int.
     */
    private var userId = ""
    /**
     * Stays null until the first successful load; unlockOption returns at once while it or its
     * chat_info is null.
     */
    private var extItem: ExtItemEntity? = null
    private var giftDialog: GiftDialog? = null
    /**
     * avatarUrl, username and isVip are copied from the adapter's top header at tap time and
     * passed to PaiHiDialog.
     */
    private var avatarUrl: String? = null
    private var username: String? = null
    private var isVip = false

    /**
     * Stays 0 until a load finishes and then holds chat_info.user_id; it is compared with the
     * logged-in uid to hide the bottom bar on one's own profile.
     */
    private var chatUid=0


    /**
     * The first access inflates the layout, runs initExtraViews and calls setContentView, so the
     * first binding use in init is what installs the content view.
     */
    private val binding by lazy {
        ActivityDatinghomeBinding.inflate(layoutInflater).apply {
            initExtraViews()
            setContentView(this.root)
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        MyApplication.getBus().register(this)
        userId = intent.getStringExtra("user_id").orEmpty()

        // Sizes the spacer view i to the status bar height so the toolbar sits below it.
        val lp = binding.i.layoutParams as LinearLayout.LayoutParams
        lp.height = StatusBarUtil.getStatusBarHeight(this)
        binding.i.layoutParams = lp

        mVirtualLayoutManager = VirtualLayoutManager(this)
        binding.h.layoutManager = mVirtualLayoutManager

        // The adapter shares the list's recycled view pool and the same layout manager.
        mAdapter = DatingHomeAdapter(this, binding.h.recycledViewPool, mVirtualLayoutManager)
        binding.h.adapter = mAdapter

        addListener()

        // Shows the loading view before the request; onSuc dismisses it and showFail replaces it
        // with a failure state.
        with(mLoadingView) {
            showLoading(false)
        }
        getData()

        // A requested gift dialog opens in onSuc, once the page data has arrived.
    }

    override fun setAppTheme() {
    }

    override fun onBackPressed() {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        MyApplication.getBus().unregister(this)
    }

    /**
     * Wires the back, chat, gift and greet buttons and fades the toolbar as the list scrolls.
     */
    fun addListener() {
        with(binding) {
            f.setOnClickListener { onBackPressed() }
            h.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // For offsets from 1 to 450 px the toolbar's white background and the title
                    // colour get alpha offset/450, so 225 px gives 0.5. At 0 the toolbar is
                    // transparent with no title, and past 450 it is solid white.
                    if (getScollYDistance() <= 0) {
                        g.setBackgroundColor(Color.TRANSPARENT)
                        j.visibility = View.GONE
                    } else if (getScollYDistance() > 0 && getScollYDistance() <= 450) {
                        val alpha: Float = 1.0f * getScollYDistance() / 450
                        g.setBackgroundColor(ColorUtil.changeAlpha(ContextCompat.getColor(mContext, R.color.white), alpha))
                        j.setTextColor(
                            ColorUtil.changeAlpha(
                                ContextCompat.getColor(mContext, R.color.color_222222), alpha
                            )
                        )
                        j.visibility = View.VISIBLE
                    } else {
                        g.setBackgroundColor(Color.WHITE)
                        j.visibility = View.VISIBLE
                    }
                    super.onScrolled(recyclerView, dx, dy)
                }
            })
            // The chat button goes through unlockOption with type 1, which can end in the pay tip
            // dialog.
            b.setOnClickListener {
                unlockOption(true, 1)
            }
            c.setOnClickListener { sendGift() }
            d.setOnClickListener {
                if (!UserManager.getInstance().isLogin()) {
                    ActivityNavigator.openLoginPage()
                    return@setOnClickListener
                }
                // Reads the header the adapter is showing at the moment of the tap, which may be
                // null before any data has loaded.
                avatarUrl = mAdapter.topHeader?.avatar
                username = mAdapter.topHeader?.username
                isVip = mAdapter.topHeader?.is_vip == 1

                getHiData()
            }
        }
    }

    /**
     * Loads greetings for chatUid. With ret 0 and a non-empty list it opens PaiHiDialog tagged
     * "DatingHomeActivity", the tag the PaiGreetEvent handler checks. With ret 0 and an empty list
     * it shows the server text. Any other ret does nothing.
     */
    fun getHiData() {
        DatingHiUtil.loadHiList(chatUid) { data, ret ->
            if (ret == 0) {
                if (data?.data != null && data.data?.isNotEmpty() == true) {
                    PaiHiDialog(mContext, "DatingHomeActivity").showHiList(
                        chatUid, data.data, avatarUrl, username, isVip
                    )
                } else {
                    Toast.makeText(mContext, "${data?.text}", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }


    /**
     * Fetches the page for userId; it runs on open, on retry and after unlocks, rewards or gifts.
     */
    fun getData() {
        val api = ApiClient.getInstance().create(DatingService::class.java).getDatingHome("$userId")
        api?.enqueue(object : QfCallback<BaseEntity<DataEntity>>() {
            override fun onAfter() {}
            override fun onFail(call: Call<BaseEntity<DataEntity>>?, t: Throwable?, httpCode: Int) {
                showFail(httpCode)
            }

            override fun onOtherRet(data: BaseEntity<DataEntity>?, ret: Int) {
                showFail(ret, data?.text)
            }

            override fun onSuc(data: BaseEntity<DataEntity>?) {
                mLoadingView.dismissLoadingView()
                extItem = data?.data?.ext
                mAdapter.updateData(data?.data)
                try {
                    // The !! and the index 0 throw when top or its data is missing; the catch
                    // leaves the title unchanged and lets the rest of onSuc run.
                    val entity = BaseQfDelegateAdapter.getInfoFlowEntity(
                        data?.data?.top?.get(0)?.data!!,
                        DatingHomeHeaderEntity::class.java
                    ) as DatingHomeHeaderEntity
                    binding.j.text = entity.username
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Becomes 0 when chat_info or its user_id is missing.
                chatUid = extItem?.chat_info?.user_id?.toInt() ?: 0
                // The extra is removed so later reloads after an unlock or gift do not reopen the
                // gift dialog.
                if (intent.getBooleanExtra("isShowGift", false)) {
                    intent.removeExtra("isShowGift")
                    sendGift()
                }
                if (UserManager.getInstance().getUid() ==chatUid ) {
                    binding.e.visibility = View.GONE
                } else {
                    binding.e.visibility = View.VISIBLE
                }
            }
        })
    }

    /**
     * Shows the server message when one is present, otherwise only the code, and sets a tap on the
     * failure view to retry getData.
     */
    fun showFail(code: Int, txt: String? = null) {
        if (!TextUtils.isEmpty(txt)) {
            mLoadingView.showFailedWithMessage(true, code, txt)
        } else {
            mLoadingView.showFailed(true, code)
        }
        mLoadingView.setOnFailedClickListener {
            getData()
        }
    }

    /**
     * Opens the chat, offers an unlock with a card, or leads to the pay page.
     */
    fun unlockOption(needChat: Boolean, type: Int) {
        // Before a load finishes, nothing happens at all, not even the login prompt.
        if (null == extItem || null == extItem?.chat_info) {
            return
        }
        if (!UserManager.getInstance().isLogin()) {
            ActivityNavigator.openLoginPage()
            return
        }
        // When login_vip is not 0 the checks below are skipped and the chat opens directly if
        // needChat is set.
        if (extItem?.login_vip == 0) {
            // An already unlocked chat opens when needChat is set; otherwise the call just ends.
            if (extItem?.chat_unlock == 1
            ) {
                if (needChat) {
                    goChat()
                }
                return
            }

            // When locked with cards left, the dialog shows the card count between the two strings
            // and asks before calling unlock.
            if (extItem?.chat_unlock == 0
                && (extItem?.chat_unlock_card ?: 0) > 0
            ) {
                val unlockDialog = Custom2btnDialog(mContext)
                unlockDialog.showInfo(
                    resources.getString(R.string.unlock_desc) + extItem?.chat_unlock_card + resources.getString(
                        R.string.unlock_des
                    ), resources.getString(R.string.unlock), resources.getString(R.string.cancel)
                )
                unlockDialog.getOkButton().setOnClickListener {
                    unlock()
                    unlockDialog.dismiss()
                }
                unlockDialog.getCancelButton().setOnClickListener {
                    unlockDialog.dismiss()
                }

                return
            }

            // Type 1 comes from the chat button and type 2 from the "unlock_img" bus event, and
            // each shows a different prompt leading to PayMakeFriendsActivity.
            if (type == 1) {
                PayTipDialog(mContext, 1
                ) {
                    mContext.startActivity(
                        Intent(
                            mContext,
                            PayMakeFriendsActivity::class.java
                        )
                    )
                }.show()
                return
            } else {
                val noPayDialog = Custom2btnDialog(mContext)
                noPayDialog.showInfo(
                    resources.getString(R.string.view_info_tips),
                    resources.getString(R.string.go_open),
                    resources.getString(R.string.cancel)
                )
                noPayDialog.getOkButton().setOnClickListener {
                    mContext.startActivity(Intent(mContext, PayMakeFriendsActivity::class.java))
                    noPayDialog.dismiss()
                }
                noPayDialog.getCancelButton().setOnClickListener {
                    noPayDialog.dismiss()
                }
            }
        }
        // Reached when login_vip is non-zero, or after the type 2 dialog is shown.
        if (needChat) {
            goChat()
        }

    }

    /**
     * Failures are ignored without feedback; success shows a toast and reloads the page so extItem
     * reflects the new unlock state.
     */
    fun unlock() {
        val api = ApiClient.getInstance().create(DatingService::class.java)
            .unlockUser(userId.toInt())
        api?.enqueue(object : QfCallback<BaseEntity<Any?>>() {
            override fun onAfter() {}
            override fun onFail(call: Call<BaseEntity<Any?>>?, t: Throwable?, httpCode: Int) {}
            override fun onOtherRet(data: BaseEntity<Any?>?, ret: Int) {}
            override fun onSuc(data: BaseEntity<Any?>?) {
                Toast.makeText(mContext, "解锁成功", Toast.LENGTH_SHORT).show()
                getData()
            }
        })
    }

    /**
     * A reward changes page data, so the page is reloaded.
     */
    fun onEvent(event: RewardSuccessEvent?) {
        getData()
    }

    fun onEvent(event: String?) {
        if ("unlock_img" == event) {
            // Runs the unlock checks without opening the chat afterwards.
            unlockOption(false, 2)
        }
    }


    /**
     * Passes the chat user's id, name and avatar from extItem with the meet tips flag set.
     */
    fun goChat() {
        val intent = Intent(mContext, ChatActivity::class.java)
        intent.putExtra("isShowMeetTips", true)
        intent.putExtra("uid", extItem?.chat_info?.user_id.toString())
        intent.putExtra("nickname", extItem?.chat_info?.username)
        intent.putExtra("headimagename", extItem?.chat_info?.avatar)
        mContext.startActivity(intent)
    }

    /**
     * Estimates the scroll offset by treating every row above as tall as the first visible one:
     * position 2, height 300 and top -50 give 2*300+50 = 650. With no visible view it returns 0.
     */
    fun getScollYDistance(): Int {
        val position: Int = mVirtualLayoutManager.findFirstVisibleItemPosition()
        val firstVisiableChildView: View? = mVirtualLayoutManager.findViewByPosition(position)
        var itemHeight = 0
        if (firstVisiableChildView != null) {
            itemHeight = firstVisiableChildView.height
        }
        return if (firstVisiableChildView != null) position * itemHeight - firstVisiableChildView.top else 0
    }

    /**
     * Gift source type 7 with toUid and targetId both set to the chat user, or 0 before load; the
     * field is cleared after showing, so each call builds a new GiftDialog.
     */
    fun sendGift() {
        if (UserManager.getInstance().isLogin()) {
            if (giftDialog == null) {
                giftDialog = GiftDialog()
            }
            val entity = GiftSourceEntity()
            entity.type = 7
            entity.toUid = extItem?.chat_info?.user_id?.toInt() ?: 0
            entity.targetId = extItem?.chat_info?.user_id?.toInt() ?: 0

            giftDialog?.showGift(supportFragmentManager, entity)
            giftDialog = null
        } else {
            ActivityNavigator.openLoginPage()
        }
    }

    /**
     * Only a gift result with isSuccess equal to 1 reloads the page.
     */
    fun onEvent(event: GiftResultEvent?) {
        if (event != null) {
            if (event.isSuccess == 1) {
                getData()
            }
        }
    }

    /**
     * Acts only on greetings chosen in a PaiHiDialog tagged "DatingHomeActivity", so greetings
     * sent from other screens are not sent twice.
     */
    fun onEvent(event: PaiGreetEvent) {
        if (event.tag == "DatingHomeActivity") {
            DatingHiUtil.sayHi(event.uid, event.notifytext_id)
        }
    }
}
