/*
 * Bottom sheet that shows the current user's avatar, nickname, formatted phone and app name beside
 * a page name and description. It also has a privacy toggle tracked in agreed and a link that
 * opens a bundled agreement page. Construction fills the user fields. setContent only stores the
 * page text, which onStart copies into the views, so it must be called before show. Callers attach
 * actions through getCancel and getOk and can read agreed.
 */
package com.pelmevex.app70702.wedgit.dialog

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import com.pelmevex.app70702.R
import com.pelmevex.app70702.databinding.DialogCcbWhiteConfirmBinding
import com.pelmevex.app70702.webviewlibrary.SystemWebviewActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.cyrofen.base.util.AvatarLoader
import com.cyrofen.base.wedgit.button.VariableStateButton
import com.wangjing.utilslibrary.DensityUtil
import com.wangjing.utilslibrary.ResourceUtils
import com.wangjing.utilslibrary.StringUtils
import user.UserManager

class CcbWhiteConfirmDialog(context: Context) : BottomSheetDialog(context) {
    /**
     * The first read inflates the layout and sets it as the content view; initViews reads it from
     * init, so design_bottom_sheet exists when it is looked up.
     */
    val b by lazy {
        DialogCcbWhiteConfirmBinding.inflate(getLayoutInflater()).also { this.setContentView(it.root) }
    }

    private var behavior: BottomSheetBehavior<FrameLayout>? = null
    private val width = DensityUtil.dp2px(context, 375f)
    private val activity: Activity
    private var h5Name = ""
    private var desc = ""
    var agreed=false

    init {
        // Throws when the context is not an Activity. It is assigned before initViews because
        // setting the content view triggers onContentChanged, which reads activity.
        activity = context as Activity
        initViews()
    }

    private fun initViews() {
        AvatarLoader.loadAvatar(b.imvAvatar, user.UserManager.getInstance().faceurl)
        b.tvNickname.text = UserManager.getInstance().nickname
        b.tvPhone.text = StringUtils.formatPhone(UserManager.getInstance().mobile)
        b.tvAppUserInfo.text = ResourceUtils.getString(R.string.app_name) + "用户信息"
        val bottomSheet = delegate.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
        bottomSheet.setBackgroundColor(context.resources.getColor(R.color.transparent))
        behavior = BottomSheetBehavior.from(bottomSheet)
        setCanceledOnTouchOutside(false)
        // Flips agreed and swaps the icon to match: true shows the selected image, false the
        // unselected one.
        b.imvPrivacy.setOnClickListener{
            if(agreed){
                b.imvPrivacy.setImageResource(R.mipmap.ic_privacy_noselected)
            }else{
                b.imvPrivacy.setImageResource(R.mipmap.ic_privacy_selected)
            }
            agreed=!agreed
        }
        b.tvAgreement.setOnClickListener{
            openAgreement()
        }
    }

    private fun openAgreement() {
        SystemWebviewActivity.jump(context, "file:///android_asset/ccbagreement.html")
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
        // Stretches the dialog window to the full display width.
        lp?.width = display.width
        window?.attributes = lp
    }


    override fun onStart() {
        super.onStart()
        // Collapsed height is 375dp in pixels, reapplied on every start.
        behavior?.peekHeight = width
        b.tvH5Name.text = h5Name
        b.tvDes.text = desc
    }
}
