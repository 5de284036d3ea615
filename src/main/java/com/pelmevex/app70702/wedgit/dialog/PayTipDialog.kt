/*
 * Inflates dialog_pay_tip and fills it in init, so the constructor arguments decide everything
 * before show. @JvmOverloads lets Java callers leave out text. onConfirm runs before dismiss and
 * receives the same type the dialog was built with.
 */
package com.pelmevex.app70702.wedgit.dialog

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.widget.Button
import android.widget.TextView
import com.pelmevex.app70702.R

/**
 * The dating-membership prompt. [type] picks the default message: 0 the photo wall is full,
 * 1 chatting needs membership, 2 offer to use the new photo as avatar too, 3 saying hi needs
 * membership; a non-empty [text] (e.g. the server's alert) replaces it. The confirm button calls
 * [onConfirm] with the type and closes the dialog; cancel only closes it.
 */
class PayTipDialog @JvmOverloads constructor(
    context: Context,
    private val type: Int,
    private val text: String = "",
    private val onConfirm: (Int) -> Unit
) : Dialog(context, R.style.DialogTheme) {

    init {
        setContentView(R.layout.dialog_pay_tip)
        // Any type other than 0, 1 or 2 falls to the say-hi message, e.g. type 3 or 7 or -1.
        val message = if (TextUtils.isEmpty(text)) {
            when (type) {
                0 -> context.getString(R.string.pay_tip_photo_full)
                1 -> context.getString(R.string.pay_tip_chat)
                2 -> context.getString(R.string.pay_tip_sync_avatar)
                else -> context.getString(R.string.pay_tip_say_hi)
            }
        } else {
            text
        }
        // requireViewById throws if dialog_pay_tip lacks the id, instead of returning null.
        requireViewById<TextView>(R.id.tv_content).text = message
        val btnOk = requireViewById<Button>(R.id.btn_ok)
        // Only type 2 gets the sync label; every other type gets the open label.
        btnOk.text = context.getString(if (type == 2) R.string.pay_tip_sync else R.string.pay_tip_open)
        btnOk.setOnClickListener {
            onConfirm(type)
            dismiss()
        }
        requireViewById<Button>(R.id.btn_cancel).setOnClickListener { dismiss() }
    }
}
