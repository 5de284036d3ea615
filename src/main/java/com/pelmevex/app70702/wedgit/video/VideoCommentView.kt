/*
 * Shows a dialog pinned to the bottom of the screen for writing a reply to an item identified by a
 * side id, or to a sub-reply inside it. The reply can include emoji, @-mentions, picked media and
 * the device location. A caller first registers a listener with setOnReplyListener, then calls one
 * of the showReplyView overloads, which store the target ids and add the fragment; onCreateView,
 * onViewCreated and onStart then build the UI and refresh it from that stored state. Typing '@'
 * opens a contact picker, and its result comes back through the event bus into onEvent. Sending
 * posts the text to the server, and on success passes the response to the listener, dismisses the
 * dialog and clears the target state.
 */
package com.pelmevex.app70702.wedgit.video

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.fastjson.JSONArray
import com.pelmevex.app70702.MyApplication
import com.pelmevex.app70702.R
import com.pelmevex.app70702.activity.photo.refactor.PictureSelector
import com.pelmevex.app70702.apiservice.PaiService
import com.pelmevex.app70702.base.FragmentBindingDelegate
import com.pelmevex.app70702.base.retrofit.QfCallback
import com.pelmevex.app70702.databinding.LayoutListVideoReplyBinding
import com.pelmevex.app70702.entity.pai.Pai_Reply_Parmer_Entity
import com.pelmevex.app70702.entity.pai.newpai.PaiReplyCallBackEntity
import com.pelmevex.app70702.event.my.SelectContactsEvent
import com.pelmevex.app70702.util.BaiduLBSUtils
import com.pelmevex.app70702.util.BaseSettingUtils
import com.pelmevex.app70702.util.DeviceUtil
import com.pelmevex.app70702.util.IntentUtils
import com.pelmevex.app70702.wedgit.PasteEditText
import com.pelmevex.app70702.wedgit.ReplyEmojiPagerAdapter
import com.pelmevex.app70702.wedgit.dialog.BaseProgressDialogFactory
import com.baidu.location.LocationClient
import com.cyrofen.base.entity.BaseEntity
import com.cyrofen.base.rongmedia.RongMediaProviderManger
import com.cyrofen.base.uploadtoken.Position
import com.wangjing.dbhelper.utils.UserDataUtils
import com.wangjing.dbhelper.wedgit.RObject
import com.wangjing.retrofitutils.RetrofitUtils
import com.wangjing.utilslibrary.DeviceUtils
import com.wangjing.utilslibrary.FastClickUtils
import com.wangjing.utilslibrary.KeyboardUtils
import com.wangjing.utilslibrary.StringUtils

import retrofit2.Call

class VideoCommentView : DialogFragment(), View.OnClickListener {

    /**
     * Holds the images and videos picked for this reply; isVisibleRv shows the horizontal list
     * only while it has items.
     */
    private var ablumAdapter: VideoCommentAblumAdapter? = null
    /**
     * Bound from the fragment's root view, so it can only be read once onCreateView has returned a
     * view; requireView throws before that.
     */
    private val binding: LayoutListVideoReplyBinding by FragmentBindingDelegate {
        LayoutListVideoReplyBinding.bind(requireView())
    }
    private var mReplyId = 0 // 二级回复id
    /**
     * Reply id from the previous showReplyView call; onStart compares it with mReplyId to tell
     * whether the draft text belongs to a different target.
     */
    private var mOldReplyId = 0
    private var isExpand = false
    var etReply: PasteEditText? = null
    private var mSideId = 0 //主id
    private var progressDialog: ProgressDialog? = null
    private var isAtBack = false//是否从@页面返回
    private var screenHeight = 0
    private var mReplyUsername: String? = null
    /**
     * Shared by onResume, showReplyView and onEvent, each of which posts it after 200 ms so the
     * keyboard opens once the window is ready.
     */
    private val runnableShowKeyboard = Runnable { KeyboardUtils.showKeybord(etReply) }
    private val handler = Handler()
    private var locationClient: LocationClient? = null
    /**
     * These stay null until initLocation gets a fix with error code 61 or 161.
     */
    private var mLatitude: Double? = null
    private var mLongitude: Double? = null
    private var mIsShowAt = true //是否需要检测@输入
    private var mFromType = 0
    /**
     * Must be set through setOnReplyListener before a send succeeds; reading an unset lateinit
     * property throws.
     */
    private lateinit var replyListener: ((PaiReplyCallBackEntity) -> Unit)
    private var anonymousType = 0 //0 不显示匿名，1未选匿名，其他已选匿名
    private var title:String = ""


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.layout_list_video_reply, container, false)
        // Subscribes onEvent to contact-picker results; the matching unregister is in onDestroy.
        MyApplication.getBus().register(this)
        etReply = view.findViewById(R.id.et_comment_layout)
        screenHeight = DeviceUtils.getScreenHeight(context as Activity)
        // Uses the configured reply tip as the hint when it is non-empty, otherwise the default
        // string; both get a leading space.
        if (TextUtils.isEmpty(BaseSettingUtils.getInstance().getGuide_reply_tip())) {
            etReply?.hint = " " + getString(R.string.default_reply_hint)
        } else {
            etReply?.hint = " " + BaseSettingUtils.getInstance().getGuide_reply_tip()
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivDimissCommentLayout.setOnClickListener(this)
        binding.ivEmojiCommentLayout.setOnClickListener(this)
        binding.ivAblumCommentLayout.setOnClickListener(this)
        binding.ivVideoCommentLayout.setOnClickListener(this)
        binding.ivAtCommentLayout.setOnClickListener(this)
        binding.layoutAnonymousCommentLayout.setOnClickListener(this)
        binding.btSendCommentLayout.setOnClickListener(this)
        initRv()
        initEmoji()
        initEdit()
        initLocation()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_dimiss_comment_layout -> {
                // Toggles the input between expanded (13 lines, fixed 230 dp height) and collapsed
                // (5 lines, wrap content), swapping the icon to match.
                if (!isExpand) {
                    isExpand = true
                    etReply?.maxLines = 13
                    val params = etReply?.layoutParams
                    params?.height = DeviceUtils.dp2px(context, 230f)
                    etReply?.layoutParams = params
                    binding.ivDimissCommentLayout.setImageResource(R.mipmap.ic_noexpand)
                } else {
                    binding.ivDimissCommentLayout.setImageResource(R.mipmap.ic_dimiss)
                    isExpand = false
                    etReply?.maxLines = 5
                    val params = etReply?.layoutParams
                    params?.height = LinearLayout.LayoutParams.WRAP_CONTENT
                    etReply?.layoutParams = params
                }

            }
            R.id.iv_emoji_comment_layout -> {
                // The emoji panel and the soft keyboard are shown in turn: opening one hides the
                // other.
                if (binding.rlEmojiRootReplyListVideo.visibility == View.VISIBLE) {
                    binding.rlEmojiRootReplyListVideo.visibility = View.GONE
                    KeyboardUtils.showKeybord(etReply)
                } else {
                    binding.rlEmojiRootReplyListVideo.visibility = View.VISIBLE
                    KeyboardUtils.hideKeyboard(etReply)
                }
            }
            R.id.iv_ablum_comment_layout -> {
                // The picked results are added to the album adapter and the list is shown; the
                // picker mode and upload target come from the builder flags.
                PictureSelector.create()
                    .setChoosePicModel(0)
                    .setNeedUpToQiNiu(Position.SIDE)
                    .setShowTakePhoto(true)
                    .setShowRecord(false)
                    .forResult {
                        val muluArray = JSONArray()
                        it.forEach { json ->
                            muluArray.add(json.fileResponse)
                        }
                        ablumAdapter?.addData(it)
                        isVisibleRv()
                    }

            }
            R.id.iv_video_comment_layout -> {
                // Video picking caps the file at 10 * 1024 * 1024 = 10485760 bytes, and an empty
                // result leaves the list unchanged.
                PictureSelector.create()
                    .setChoosePicModel(1)
                    .setGotoRecordPage(false)
                    .setShowTakePhoto(true)
                    .setShowPhoto(false)
                    .setMaxVideoSize(10L * 1024 * 1024)
                    .forResult {
                        if (it.size > 0) {
                            ablumAdapter?.addData(it)
                            isVisibleRv()
                        }
                    }
            }
            R.id.iv_at_comment_layout -> {
                // Uses the same "listvideo" tag that onEvent checks, so the chosen contact is
                // routed back to this dialog.
                IntentUtils.selectContact(context, "listvideo")
            }

            R.id.bt_send_comment_layout -> {
                // The button is disabled before sending so a second tap cannot submit again; the
                // server callbacks enable it again.
                if (!FastClickUtils.isFastDoubleClick()) {//不可重复提交
                    if (!StringUtils.isEmpty(etReply?.text.toString())) {
                        binding.btSendCommentLayout.isEnabled = false
                        KeyboardUtils.hideKeyboard(binding.btSendCommentLayout)//隐藏键盘
                        sendReplyToServer()
                    } else {
                        Toast.makeText(context, "请输入回复内容", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    fun isVisibleRv() {
        if ((ablumAdapter?.itemCount ?: 0) > 0) {
            binding.rvAblumCommentLayout.visibility = View.VISIBLE
        } else {
            binding.rvAblumCommentLayout.visibility = View.GONE
        }
    }

    private fun initRv() {
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvAblumCommentLayout.layoutManager = layoutManager
        binding.rvAblumCommentLayout.setHasFixedSize(true)
        // Needs an attached context; the delete callback re-checks visibility so the list hides
        // once the last item is removed.
        ablumAdapter = VideoCommentAblumAdapter(context!!)
        binding.rvAblumCommentLayout.adapter = ablumAdapter
        ablumAdapter?.setDeleteClistener {
            isVisibleRv()
        }
    }

    /**
     * 初始化表情相关数据
     */
    private fun initEmoji() {
        // The emoji pager is given etReply and the child fragment manager; the indicator follows
        // the same pager.
        val emojiAdapter = ReplyEmojiPagerAdapter(childFragmentManager, etReply)
        binding.emojiViewpagerReplyListVideo.adapter = emojiAdapter
        binding.circleIndicatorReplyListVideo.run {
            setViewPager(binding.emojiViewpagerReplyListVideo)
        }
    }

    private fun initEdit() {
        etReply?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                // The send button is enabled only while the input has text.
                val isEmpty = StringUtils.isEmpty(etReply?.text.toString())
                if (!isEmpty) {
                    context?.let { FragmentActivity ->
                        binding.btSendCommentLayout.isEnabled = true
                    }
                } else {
                    context?.let { FragmentActivity ->
                        binding.btSendCommentLayout.isEnabled = false
                    }
                }

                val textString = s.toString()
                // When mIsShowAt is false, the check is skipped for exactly one text change and
                // then turned back on.
                if (mIsShowAt) {
                    // Opens the picker only when a single '@' character was typed. For example,
                    // typing '@' after "hi" gives start 2 and count 1, and "hi@"[2] is '@';
                    // pasting "@bob" has count 4 and is ignored.
                    if (!StringUtils.isEmpty(textString) && start >= 0 && start < (etReply?.text?.length
                                ?: 0) && textString[start] == '@' && count == 1) {
                        IntentUtils.selectContact(context, "listvideo")
                    }
                } else {
                    mIsShowAt = true
                }
            }
        }
        )
        // Focus changes drive the keyboard, and tapping the field closes the emoji panel so both
        // are not open at once.
        etReply?.setOnFocusChangeListener { view, b -> if (!b) KeyboardUtils.hideKeyboard(etReply) else KeyboardUtils.showKeybord(etReply) }
        etReply?.setOnClickListener { if (binding.rlEmojiRootReplyListVideo.visibility == View.VISIBLE) binding.rlEmojiRootReplyListVideo.visibility = View.GONE }
    }

    private fun initLocation() {
        // 获取定位(注意：拿到的坐标为百度坐标)
        if (ContextCompat.checkSelfPermission(context!!, Manifest.permission.ACCESS_FINE_LOCATION) == 0 && ContextCompat.checkSelfPermission(context!!, Manifest.permission.ACCESS_COARSE_LOCATION) == 0) {
            locationClient = LocationClient(context)
            BaiduLBSUtils().getLocationNum(locationClient) {
                try {
                    // Any other error code leaves the previous coordinates untouched.
                    if (it.errorCode == 61 || it.errorCode == 161) { //61:GPS定位 161网络定位
                        mLatitude = it.latitude
                        mLongitude = it.longitude
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Runs each time the dialog is created, and sets whether the next text change is checked
        // for '@'.
        mIsShowAt = !AT.equals(etReply?.text?.toString())
        return Dialog(context!!, R.style.DialogTheme)
    }

    override fun onStart() {
        super.onStart()

        // The label differs only by a trailing space between a sub-reply (mReplyId > 0) and a
        // reply to the main item.
        if (mReplyId > 0) {
            binding.tvTypeCommentLayout?.text = "回复"
        } else {
            binding.tvTypeCommentLayout?.text = "回复 "
        }
        // Clears the draft when the target changed, unless the dialog is resuming from the contact
        // picker. For example, if the old id is 5 and the new one is 0, the text is cleared;
        // isAtBack is reset so only one return is exempt.
        if (mOldReplyId != mReplyId) {
            if (!isAtBack) {
                etReply?.setText("")
            }
            isAtBack = false
        }
        binding.tvUsernameCommentLayout.text = mReplyUsername
        // anonymousType 0 hides the anonymous toggle, 1 shows the unchosen icon, and any other
        // value shows the chosen icon.
        if (anonymousType == 0) {
            binding.layoutAnonymousCommentLayout.visibility = View.GONE
        } else {
            binding.layoutAnonymousCommentLayout.visibility = View.VISIBLE
            if (anonymousType == 1) {
                binding.layoutAnonymousCommentLayout.setImageResource(R.mipmap.ic_js_niming_unchoose)
            } else {
                binding.layoutAnonymousCommentLayout.setImageResource(R.mipmap.ic_js_niming_choose)
            }
        }
        // The album and video buttons are hidden again on every start.
        binding.ivAblumCommentLayout.visibility = View.GONE
        binding.ivVideoCommentLayout.visibility = View.GONE
        initDialogParams()
    }

    override fun onResume() {
        super.onResume()
        // Reopens the keyboard after 200 ms each time the fragment resumes.
        handler.postDelayed(runnableShowKeyboard, 200)
    }

    private fun initDialogParams() {
        val dialog = dialog
        val dm = DisplayMetrics()
        // Stretches the dialog window to the full screen width, keeps its current height (or 0 if
        // none), anchors it to the bottom and makes the background transparent.
        if (activity != null && activity?.windowManager != null && dialog?.window != null) {
            dialog.window?.setWindowAnimations(R.style.AnimBottom)
            activity?.windowManager?.defaultDisplay?.getMetrics(dm)
            dialog.window?.setLayout(dm.widthPixels, dialog.window?.attributes?.height
                    ?: 0)
            dialog.window?.setGravity(Gravity.BOTTOM)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialog?.setCanceledOnTouchOutside(true)
    }

    fun showReplyView(fm: FragmentManager?, sideId: Int, fromType: Int, isShowEmoji: Boolean, anonymousType: Int) {
        // Replies to the main item: reply id 0, empty username and empty title.
        showReplyView(fm, sideId, 0, "",fromType, "",isShowEmoji, anonymousType)
    }

    /**
     * 开始评论
     */
    fun showReplyView(fm: FragmentManager?, sideId: Int, replyId: Int = 0, replyUsername: String? = "", paiTitle:String="",isShowEmoji: Boolean, anonymousType: Int) {
        // Forwards to the full overload with fromType fixed at 1, which is later sent as the
        // request's position.
        showReplyView(fm, sideId, replyId, replyUsername, 1, paiTitle,isShowEmoji, anonymousType)
    }

    fun showReplyView(fm: FragmentManager?, sideId: Int, replyId: Int, replyUsername: String?, fromType: Int, paiTitle: String, isShowEmoji: Boolean, anonymousType: Int) {
        mFromType = fromType
        mSideId = sideId
        // Saves the previous reply id before overwriting it, so onStart can detect a change of
        // target.
        mOldReplyId = mReplyId
        mReplyId = replyId
        this.mReplyUsername = replyUsername
        this.title = paiTitle
        this.anonymousType = anonymousType
        // Adds the fragment only when it is not already attached, tagged with the side id. The
        // commit is asynchronous, so the binding is touched only after a 200 ms delay.
        if (!isAdded) {
            val ft = fm?.beginTransaction()
            ft?.add(this, "" + sideId)
            ft?.commitAllowingStateLoss()
            if (isShowEmoji) {
                handler.postDelayed({
                    binding.rlEmojiRootReplyListVideo.visibility = View.VISIBLE
                    KeyboardUtils.hideKeyboard(etReply)
                }, 200)
            } else {
                handler.postDelayed(runnableShowKeyboard, 200)
            }
        }
    }

    fun sendReplyToServer() {
        try {
            showProgress("正在发送回复...")
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        val entity = Pai_Reply_Parmer_Entity()
        // Builds the request from the input's @-uid list and trimmed content, plus the stored ids
        // and device data.
        entity.at_uid = etReply?.getAtUidList()
        entity.reply_id = mReplyId
        entity.side_id = mSideId
        entity.content = (etReply?.getAbbContent() ?: "").trim()
        entity.position = mFromType
        // String concatenation turns a null coordinate into the text "null" when there is no fix.
        entity.lat = "" + mLatitude
        entity.lng = "" + mLongitude
        entity.mac = DeviceUtil.getMacAddress()
        entity.device = DeviceUtil.getPhoneType()
        entity.net = MyApplication.getNetworkName()
        entity.product_code = "541"
        // Whatever the response, onSuc, onOtherRet or onFail re-enables the send button, and
        // onAfter closes the progress dialog.
        RetrofitUtils.getInstance().creatBaseApi(PaiService::class.java).requestReply(entity).enqueue(object : QfCallback<BaseEntity<PaiReplyCallBackEntity>>() {
            override fun onSuc(response: BaseEntity<PaiReplyCallBackEntity>) {
                binding.btSendCommentLayout.isEnabled = true
                if (MyApplication.getHasaffair() == 0)
                    Toast.makeText(context, "发送成功", Toast.LENGTH_SHORT).show()
                // Logs the comment before notifying the listener, because resetData below clears
                // the input text that this line reads.
                RongMediaProviderManger.getProvider().commentaryLog(UserDataUtils.getInstance().uid.toString(), mSideId.toString(),title , etReply?.abbContent?.trim());
                replyListener(response.data)
                dismiss()
                // After dismissing, resetData zeroes mReplyId, so the next showReplyView records 0
                // as the old id.
                resetData()
            }

            override fun onOtherRet(response: BaseEntity<PaiReplyCallBackEntity>, ret: Int) {
                try {
                    // Wrapped in try because the view and its binding may already be gone when a
                    // late callback arrives.
                    binding.btSendCommentLayout.isEnabled = true
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFail(call: Call<BaseEntity<PaiReplyCallBackEntity>>, t: Throwable, httpCode: Int) {
                try {
                    binding.btSendCommentLayout.isEnabled = true
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

            override fun onAfter() {
                try {
                    dissmissProgress()
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    private fun resetData() {
        // Clears the target and draft so a reused instance starts empty.
        mReplyId = 0
        mSideId = 0
        mReplyUsername = ""
        etReply?.setText("")
    }

    private fun showProgress(msg: String) {
        // The progress dialog is created lazily on first use and then reused with a new message
        // each time.
        if (null == progressDialog) {
            progressDialog = BaseProgressDialogFactory.getProgressDialog(context)
            progressDialog?.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        }
        progressDialog?.setMessage(msg)
        progressDialog?.show()
    }

    private fun dissmissProgress() {
        progressDialog?.dismiss()
    }

    fun onEvent(event: SelectContactsEvent) {
        // Only contacts picked with the "listvideo" tag are handled here; isAtBack stops onStart
        // from clearing the draft on return.
        if ("listvideo" == event.tag) {
            isAtBack = true
            // Removes the '@' just before the cursor that opened the picker, so the inserted
            // mention is not preceded by a stray one. For example, with "hi@" and the cursor at 3,
            // index 2 is '@' and is deleted, leaving "hi".
            val index = (etReply?.selectionStart ?: 0) - 1
            if (index >= 0 && index < etReply?.text.toString().length &&
                    etReply?.text.toString()[index] == AT) {
                etReply?.text?.delete(index, index + 1)
            }
            // The mention is inserted as an object holding the nickname, the "@" rule and the user
            // id; etCommentLayout resolves to the same view as etReply.
            val obj = RObject().apply {
                setObjectRule("@")
                setObjectText(event.entity.nickname)
                setUid(event.entity.user_id)
            }
            binding.etCommentLayout.setObject(obj)
            binding.etCommentLayout.postDelayed(runnableShowKeyboard, 200)
            binding.rlEmojiRootReplyListVideo.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters in onDestroy, while registration happens in each onCreateView.
        MyApplication.getBus().unregister(this)
    }

    fun setOnReplyListener(mOnReplyListener: (PaiReplyCallBackEntity) -> Unit) {
        replyListener = mOnReplyListener
    }

    companion object {
        /**
         * A Char, used when looking for the typed '@' before the cursor in onEvent.
         */
        private const val AT = '@'
    }

}
