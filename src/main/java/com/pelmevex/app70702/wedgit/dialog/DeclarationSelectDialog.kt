/*
 * Bottom sheet that splits items into a single-choice required list (type 1) and a multi-choice
 * optional list, each driven by its own DeclarationItemAdapter. populate fills the two backing
 * lists and sets the initial selection. initData then submits those same list objects and shows or
 * hides each section according to their contents at that moment. On confirm, validate must pass,
 * and only then are the chosen required item, the optional items filtered by toggled ids and the
 * other-row text sent to listener before the dialog is dismissed.
 */
package com.pelmevex.app70702.wedgit.dialog

import adapterext.setOnClickItemListener
import android.app.Dialog
import android.content.res.Resources
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelmevex.app70702.R
import com.cyrofen.base.entity.AiDeclarationItem
import com.cyrofen.base.wedgit.dialog.BaseBottomDialogFragment

class DeclarationSelectDialog : BaseBottomDialogFragment() {

    companion object {
        /**
         * Must stay equal to DeclarationItemAdapter.OTHER_MARK_ID, or validate would check a
         * different row than the one that shows the input.
         */
        const val OTHER_MARK_ID = 5
    }

    /**
     * Assigned in initView. Calling validate or the confirm path before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var rvRequired: RecyclerView

    interface OnConfirmListener {
        fun onConfirm(
            requiredItem: AiDeclarationItem?,
            optionalItems: List<AiDeclarationItem>,
            repostSource: String
        )
    }

    @JvmField
    var listener: OnConfirmListener? = null

    /**
     * Filled by populate. The same instances are handed to the adapters in initData, so later
     * clears and adds change what they hold.
     */
    private val requiredItems = mutableListOf<AiDeclarationItem>()
    private val optionalItems = mutableListOf<AiDeclarationItem>()

    /**
     * Created with the fragment rather than with its view, so selection and source set by populate
     * before the view exists are kept for binding.
     */
    private val requiredAdapter = DeclarationItemAdapter()
    private val optionalAdapter = DeclarationItemAdapter()

    override fun getContentViewId(): Int = R.layout.dialog_declaration_select

    /**
     * The required title shows only when both sections have items. With a single section it stays
     * hidden, while that section's container still shows.
     */
    override fun initData() {
        requiredAdapter.submitList(requiredItems)
        optionalAdapter.submitList(optionalItems)
        viewRoot?.let { root ->
            root.findViewById<View>(R.id.ll_required).visibility =
                if (requiredItems.isNotEmpty()) View.VISIBLE else View.GONE
            root.findViewById<View>(R.id.ll_required_title).visibility =
                if (requiredItems.isNotEmpty() && optionalItems.isNotEmpty()) View.VISIBLE else View.GONE
            root.findViewById<View>(R.id.ll_optional).visibility =
                if (optionalItems.isNotEmpty()) View.VISIBLE else View.GONE
        }
    }

    override fun initListener() {
    }

    override fun initView() {
        rvRequired = viewRoot.findViewById(R.id.rv_required)
        val rvOptional = viewRoot.findViewById<RecyclerView>(R.id.rv_optional)

        rvRequired.layoutManager = LinearLayoutManager(context)
        rvRequired.adapter = requiredAdapter

        rvOptional.layoutManager = LinearLayoutManager(context)
        rvOptional.adapter = optionalAdapter

        // 必选项点击
        requiredAdapter.setOnClickItemListener({ item, _, _ ->
            requiredAdapter.setSelectedMarkId(item.mark_id)
        })

        // 可选项点击
        optionalAdapter.setOnClickItemListener({ item, _, _ ->
            optionalAdapter.toggleMarkId(item.mark_id)
        })

        viewRoot.findViewById<View>(R.id.iv_close).setOnClickListener { dismiss() }
        viewRoot.findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            if (!validate()) return@setOnClickListener

            // null when nothing is selected (id 0) or when no required item carries the selected
            // id.
            val selectedRequired = requiredItems.find { it.mark_id == requiredAdapter.getSelectedMarkId() }
            val selectedOptional = optionalAdapter.filterByMarkIds(optionalItems)
            // Empty unless the other row is the selected required item.
            val otherText = requiredAdapter.getOtherInputText(rvRequired)
            listener?.onConfirm(selectedRequired, selectedOptional, otherText)
            dismiss()
        }
    }

    override fun setDialogAttr(dialog: Dialog?) {
        dialog?.window?.let { window ->
            val dialogWidth = ViewGroup.LayoutParams.MATCH_PARENT
            // Converted with the system display metrics, so at density 2.0 the sheet is 750 px
            // tall; toInt drops any fraction.
            val desiredHeightDp = 375f
            val desiredHeightPx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                desiredHeightDp,
                Resources.getSystem().displayMetrics
            ).toInt()
            window.setGravity(Gravity.BOTTOM)
            window.setLayout(dialogWidth, desiredHeightPx)
        }
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
    }

    /**
     * Items of type 1 go to the required list and every other type goes to the optional list. Both
     * lists are cleared first, so repeated calls replace the contents instead of appending.
     */
    fun populate(
        list: List<AiDeclarationItem>,
        currentItem: AiDeclarationItem?,
        repostSource: String = ""
    ) {
        requiredAdapter.setSource(repostSource)
        requiredItems.clear()
        optionalItems.clear()
        list.forEach {
            if (it.type == 1) {
                requiredItems.add(it)
            } else {
                optionalItems.add(it)
            }
        }
        // The required selection goes through the same toggle as a click: 0 when currentItem is
        // null, otherwise its mark_id.
        requiredAdapter.setSelectedMarkId(currentItem?.mark_id ?: 0)
        optionalAdapter.setSelectedMarkId(0)
    }

    /**
     * Each id is toggled, not added, so an id already in the set is removed. Starting from an
     * empty set, ids {2, 4} give {2, 4}.
     */
    fun restoreOptionalSelection(ids: Set<Int>) {
        ids.forEach { optionalAdapter.toggleMarkId(it) }
    }

    /**
     * Blocks confirm only when the other row is the required choice and its trimmed input is empty
     * or unreadable. Optional selections are never checked.
     */
    fun validate(): Boolean {
        if (requiredAdapter.getSelectedMarkId() == OTHER_MARK_ID && TextUtils.isEmpty(requiredAdapter.getOtherInputText(rvRequired))) {
            Toast.makeText(context, "请输入转载来源的媒体名称", Toast.LENGTH_SHORT).show()
            return false
        }
        return true
    }
}
