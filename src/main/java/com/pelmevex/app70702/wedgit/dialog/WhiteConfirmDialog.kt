/*
 * Bottom sheet showing the current user's avatar, nickname, formatted phone and app name beside a
 * page name and description. Its cancel and ok buttons are exposed through getCancel and getOk for
 * callers to wire up. Construction fills the user fields. setContent only stores the page text,
 * and onStart copies it into the views, so setContent must come before show.
 */
package com.pelmevex.app70702.wedgit.dialog

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import com.pelmevex.app70702.R
import com.pelmevex.app70702.databinding.DialogWhiteConfirmBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.cyrofen.base.util.AvatarLoader
import com.cyrofen.base.wedgit.button.VariableStateButton
import com.wangjing.utilslibrary.DensityUtil
import com.wangjing.utilslibrary.ResourceUtils
import com.wangjing.utilslibrary.StringUtils
import user.UserManager

class WhiteConfirmDialog(context: Context) : BottomSheetDialog(context) {
    val b by lazy {
        // Reading b the first time inflates the layout and makes it the content view, which must
        // happen before initViews can find design_bottom_sheet.
        DialogWhiteConfirmBinding.inflate(getLayoutInflater()).also { this.setContentView(it.root) }
    }

    private var behavior: BottomSheetBehavior<FrameLayout>? = null
    private val width = DensityUtil.dp2px(context, 375f)
    private val activity: Activity
    private var h5Name = ""
    private var desc = ""

    init {
        // A non-Activity context throws here. The Activity supplies the display width used in
        // onContentChanged.
        activity = context as Activity
        initViews()
    }

    private fun initViews() {
        AvatarLoader.loadAvatar(b.imvAvatar, user.UserManager.getInstance().faceurl)
        b.tvNickname.text = UserManager.getInstance().nickname
        b.tvPhone.text = StringUtils.formatPhone(UserManager.getInstance().mobile)
        b.tvAppUserInfo.text = ResourceUtils.getString(R.string.app_name) + "用户信息"
        val bottomSheet = delegate.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
        // Making the container transparent lets the layout's own background show through.
        bottomSheet.setBackgroundColor(context.resources.getColor(R.color.transparent))
        behavior = BottomSheetBehavior.from(bottomSheet)
        setCanceledOnTouchOutside(false)
    }


    fun getCancel(): VariableStateButton {
        return b.btnCancel
    }

    fun getOk(): VariableStateButton {
        return b.btnOk
    }

    fun setContent(h5Name: String, des: String) {
        this.h5Name = h5Name
        this.desc = des
    }


    override fun onContentChanged() {
        super.onContentChanged()
        val display = activity.windowManager.defaultDisplay
        val lp = window?.attributes
        lp?.width = display.width
        window?.attributes = lp
    }


    override fun onStart() {
        super.onStart()
        // peekHeight is 375dp in pixels, so that much of the sheet shows when it opens.
        behavior?.peekHeight = width
        b.tvH5Name.text = h5Name
        b.tvDes.text = desc
    }
}
