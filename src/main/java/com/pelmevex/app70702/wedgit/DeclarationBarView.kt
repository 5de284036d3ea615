/*
 * A bar that loads declaration options, shows the current choice as a short label, and opens a
 * selection dialog when tapped. requestData fetches the list and hands it to populate, which
 * clears every selection and installs the click handler. The dialog's confirm callback writes the
 * chosen required item, optional items and repost source back into this view, restyles it and
 * forwards them to the outer listener. validateSelection reads that same state and, when the
 * server marks a choice as mandatory, turns the bar red and shakes it until a confirm or reload
 * restores normal styling.
 */
package com.pelmevex.app70702.wedgit

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.pelmevex.app70702.R
import com.pelmevex.app70702.wedgit.dialog.DeclarationSelectDialog
import com.cyrofen.base.apiservice.ToolService
import com.cyrofen.base.base.kt.ApiResult
import com.cyrofen.base.base.kt.NetKits
import com.cyrofen.base.entity.AiDeclarationItem
import com.cyrofen.base.entity.AiDeclarationResponse
import com.wangjing.utilslibrary.ActivityUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.RetrofitManager

class DeclarationBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val tvDeclarationText: TextView
    private val ivIcon: ImageView
    private val llRoot: LinearLayout

    init {
        // The layout is inflated into this view itself, so findViewById resolves its children; the
        // three views must be bound before populate or validateSelection touches them.
        LayoutInflater.from(context).inflate(R.layout.view_declaration_bar, this)
        tvDeclarationText = findViewById(R.id.tv_declaration_text)
        ivIcon = findViewById(R.id.iv_declaration_icon)
        llRoot = findViewById(R.id.ll_root)
    }

    interface OnConfirmListener {
        fun onConfirm(requiredItem: AiDeclarationItem?, optionalItems: List<AiDeclarationItem>, repostSource: String)
    }

    private val allItems = mutableListOf<AiDeclarationItem>()
    var currentRequiredItem: AiDeclarationItem? = null
        private set
    val currentOptionalItems = mutableListOf<AiDeclarationItem>()
    /**
     * Only the value 1 makes validateSelection require a choice; it stays 0 until data arrives or
     * when the response omits it.
     */
    private var mustSelectMark = 0
    /**
     * Written only from the dialog's confirm callback; populate does not reset it.
     */
    var repostSource = ""
        private set

    private var confirmListener: OnConfirmListener? = null

    fun setOnConfirmListener(listener: OnConfirmListener) {
        confirmListener = listener
    }

    /**
     * For example, required item "A" with two optional items yields "A 等3项", and no selection
     * yields the placeholder.
     */
    private fun buildDisplayText(): String {
        val selected = mutableListOf<String>()
        currentRequiredItem?.let {
            // Mark 5 also shows the entered repost source
            val label = if (it.mark_id == 5 && repostSource.isNotEmpty()) "${it.mark}（$repostSource）" else it.mark
            selected.add(label)
        }
        currentOptionalItems.forEach { selected.add(it.mark) }
        return when {
            selected.isEmpty() -> "添加自主声明"
            selected.size == 1 -> selected[0]
            else -> "${selected[0]} 等${selected.size}项"
        }
    }

    private fun populate(data: AiDeclarationResponse?) {
        // A null response or a null list leaves allItems empty, which also disables the click
        // below.
        allItems.clear()
        data?.list?.let { allItems.addAll(it) }
        mustSelectMark = data?.must_select_mark ?: 0
        // Every reload drops the previous selection, so prior picks are never matched against the
        // new list.
        currentRequiredItem = null
        currentOptionalItems.clear()
        applyNormalStyle()
        updateText()
        isClickable = allItems.isNotEmpty()
        setOnClickListener {
            if (allItems.isEmpty()) return@setOnClickListener

            val dialog = DeclarationSelectDialog()
            // Hides the keyboard of the top activity before the dialog opens.
            val activity = ActivityUtil.getTopActivity()
            if (activity != null) {
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                imm?.hideSoftInputFromWindow(activity.currentFocus?.windowToken, 0)
            }
            dialog.populate(allItems, currentRequiredItem, repostSource)
            // The dialog receives only mark_id values, so optional items are restored by ID rather
            // than by object identity.
            dialog.restoreOptionalSelection(currentOptionalItems.map { it.mark_id }.toSet())
            dialog.listener = object : DeclarationSelectDialog.OnConfirmListener {
                override fun onConfirm(requiredItem: AiDeclarationItem?, optionalItems: List<AiDeclarationItem>, repostSource: String) {
                    currentRequiredItem = requiredItem
                    currentOptionalItems.clear()
                    currentOptionalItems.addAll(optionalItems)
                    this@DeclarationBarView.repostSource = repostSource
                    applyNormalStyle()
                    updateText()
                    confirmListener?.onConfirm(requiredItem, optionalItems, repostSource)
                }
            }
            // The dialog is shown only when this view's context is a FragmentActivity; otherwise
            // the tap does nothing.
            val fm = (context as? FragmentActivity)?.supportFragmentManager
            if (fm != null) dialog.show(fm, "declaration")
        }
    }

    fun requestData(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycleScope.launch {
            val result = NetKits.request {
                RetrofitManager.getInstance().create(ToolService::class.java).getAiDeclarationList()
            }
            if (result is ApiResult.Success) {
                // populate touches views, so it is switched onto the main thread after the
                // request.
                withContext(Dispatchers.Main) {
                    populate(result.data)
                }
            }
        }
    }

    fun validateSelection(): Boolean {
        if (mustSelectMark != 1) return true
        // Either a required item or at least one optional item satisfies the requirement.
        val hasSelection = currentRequiredItem != null || currentOptionalItems.isNotEmpty()
        if (!hasSelection) {
            llRoot.setBackgroundResource(R.drawable.bg_declaration_bar_error)
            val red = Color.parseColor("#FF0606")
            tvDeclarationText.setTextColor(red)
            ivIcon.colorFilter = PorterDuffColorFilter(red, PorterDuff.Mode.SRC_IN)
            // The shake moves 10 px each way, then 6 px, then returns to 0 over 400 ms.
            val animator = ObjectAnimator.ofFloat(this, "translationX", 0f, -10f, 10f, -6f, 6f, 0f)
            animator.duration = 400
            animator.start()
            return false
        }
        return true
    }

    private fun applyNormalStyle() {
        tvDeclarationText.setTextColor(Color.parseColor("#222222"))
        ivIcon.colorFilter = null
        llRoot.setBackgroundResource(R.drawable.bg_declaration_bar_normal)
    }

    private fun truncate(str: String, max: Int): String {
        // A 15-character label with max 12 becomes its first 12 characters plus "...", so 15
        // characters are shown.
        return if (str.length > max) str.substring(0, max) + "..." else str
    }

    private fun updateText() {
        val text = buildDisplayText()
        tvDeclarationText.text = truncate(text, 12)
    }
}
