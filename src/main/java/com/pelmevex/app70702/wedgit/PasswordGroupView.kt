package com.pelmevex.app70702.wedgit

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.widget.EditText
import android.widget.LinearLayout
import com.pelmevex.app70702.R
import com.wangjing.utilslibrary.DensityUtil
import com.wangjing.utilslibrary.KeyboardUtil

class PasswordGroupView(context: Context, attributeSet: AttributeSet) : LinearLayout(context, attributeSet) {
    private val passwordLength = 4 // 密码长度
    private var currentIndex: Int = 0 // 当前输入框的焦点index，默认为0
    private var  digits = Array(passwordLength) { "" } // 初始化数组
    private val editTexts:MutableList<EditText> = mutableListOf() // 存放输入框的集合
    private val watchers:MutableList<TextWatcher> = mutableListOf() // 存放监听的集合
    var onInputPasswordSuccess: (String) -> Unit = {} // 设置密码回调给外界

    init {
        orientation = HORIZONTAL // 设置为横向

        for (i in 0 until passwordLength) { // 根据密码长度创建输入框并添加到布局中
            val editText = EditText(context)
            editText.setBackgroundResource(R.drawable.bg_corner_4_ededed)

            val size = DensityUtil.dp2px(context,43f)  // 计算输入框大小
            val params = LayoutParams(size, size)
            if (i < passwordLength - 1) {
                params.rightMargin =
                    DensityUtil.dp2px(context, 8f)
            }

            // 设置编辑视图布局参数
            editText.layoutParams = params

            // 隐藏光标，禁止选择和长按
            editText.isCursorVisible = false
            editText.setTextIsSelectable(false)
            editText.isLongClickable = false

            editText.textSize = 17f
            editText.gravity = Gravity.CENTER
            editText.inputType = InputType.TYPE_CLASS_NUMBER

            // 设置监听事件
            val textWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                    // 根据文本变化更新 digits 数组
                    if (s.isNullOrEmpty()) {
                        // Empty text comes from a delete made without a key event; it clears the
                        // last filled slot, as the delete key does.
                        if (currentIndex >= 1) {
                            currentIndex--
                            digits[currentIndex] = ""
                        }
                    } else if (currentIndex < passwordLength) {
                        // Only the first character of the new text is kept, so a box never holds
                        // more than one digit. The digit goes to the slot at currentIndex, not to
                        // the box that was typed in, so input always fills left to right.
                        digits[currentIndex] = s.toString().substring(0, 1) // 更新 digits 数组
                        currentIndex++
                    }

                    // 遍历编辑视图列表并根据 digits 数组更新编辑视图文本
                    for (j in 0 until editTexts.size) {
                        // Each listener is detached while its box is rewritten; otherwise setText
                        // would re-enter onTextChanged and advance currentIndex again.
                        editTexts[j].removeTextChangedListener(watchers[j])
                        editTexts[j].setText(digits[j])
                        editTexts[j].addTextChangedListener(watchers[j])
                    }

                    // Fires once the fourth digit is stored. Further typing leaves currentIndex at
                    // 4 and calls emitPassword again with the same digits.
                    if (currentIndex >= passwordLength) {
                        emitPassword()
                    }
                }

                override fun afterTextChanged(s: Editable?) {}

            }
            watchers.add(textWatcher)

            // 添加监听事件
            editText.addTextChangedListener(textWatcher)
            editTexts.add(editText)
            addView(editText)
        }

        // Delayed 200 ms so the keyboard is requested after the view is attached and laid out.
        postDelayed({
            // 焦点显示在第一个输入框并弹出键盘
            KeyboardUtil.showKeyboard(editTexts[0])
        },200)
    }

    // 监听删除键逻辑
    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        // Delete is handled here for the whole group: the last filled box is cleared whatever box
        // has focus, and the key is consumed even when nothing is left to delete.
        if (event != null && event.keyCode == KeyEvent.  KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) { // 按下删除键
              if (currentIndex >= 1) {
                  // The listener is detached so clearing the box does not run onTextChanged and
                  // refill a slot.
                  editTexts[currentIndex - 1].removeTextChangedListener(watchers[currentIndex - 1])
                  editTexts[currentIndex - 1].setText("")
                  digits[currentIndex - 1] = "" // 同时对应内容也要删除
                  editTexts[currentIndex - 1].addTextChangedListener(watchers[currentIndex - 1])
                  currentIndex--
              }
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    fun clearInputs(){ // 清空输入框内容
        currentIndex=0
        // A new array replaces the old one so the slots start empty; the watchers read digits when
        // they run, so they see the new array.
        digits = Array(passwordLength) { "" } // 重置为长度为4的字符串数组，每个元素初始值为空字符串
        for (j in 0 until editTexts.size) {
            editTexts[j].removeTextChangedListener(watchers[j])
            editTexts[j].setText("") // 设置文本为空
            editTexts[j].addTextChangedListener(watchers[j])
        }
    }

    /**
     * Joins the slots in order, e.g. ["1","2","3","4"] gives "1234".
     */
    private fun emitPassword() { // 拼接密码并回调传递给外界
        var tem_string = ""
        for (i in  digits.indices){
            tem_string+= digits[i]
        }
        onInputPasswordSuccess(tem_string)
    }
}
