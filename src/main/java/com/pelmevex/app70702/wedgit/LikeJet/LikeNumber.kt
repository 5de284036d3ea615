/*
 * Draws an integer as a row of digit images instead of text. The init block decodes one bitmap per
 * digit into a table indexed by digit value. onMeasure sizes the view from the widths and heights
 * of the number's digits. onDraw places each digit to the right of the ones before it. setNumber
 * stores the value and triggers both a redraw and a new layout pass, so size and drawing follow
 * the new number.
 */
package com.pelmevex.app70702.wedgit.LikeJet

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.pelmevex.app70702.R

class LikeNumber @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var number: Int = 0
    private var paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Slot n holds the image for digit n, so a character's numeric value indexes it directly.
     */
    private var digitBitmaps: Array<Bitmap?> = arrayOfNulls<Bitmap?>(10)
    private var digitResIds: Array<Int>

    init {
        digitResIds = arrayOf(
            R.mipmap.icon_like_num_0, R.mipmap.icon_like_num_1, R.mipmap.icon_like_num_2,
            R.mipmap.icon_like_num_3, R.mipmap.icon_like_num_4, R.mipmap.icon_like_num_5,
            R.mipmap.icon_like_num_6, R.mipmap.icon_like_num_7, R.mipmap.icon_like_num_8,
            R.mipmap.icon_like_num_9
        )

        // Walking digitResIds in order with this counter keeps each bitmap at the index of its own
        // digit.
        var i=0
        for (resId in digitResIds) {
            digitBitmaps[i] = BitmapFactory.decodeResource(context.resources, resId)
            i++
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Draw number at specified position
        val strNumber = number.toString()
        var i=0
        // Each digit's x offset is rebuilt from the widths of all earlier digits; for 305, the '5'
        // starts at width(3) + width(0).
        for (char in strNumber) {
            i++
            var startX = 0f
            // Calculate the width of the previous numbers
            for (j in 1 until i) {
                val num=Integer.parseInt(strNumber[j-1].toString())
                startX+=digitBitmaps[num  ]?.width!!
            }

            val digit=Integer.parseInt(char.toString())


            val bitmap=digitBitmaps[digit]
            // Draw the current digit bitmap at the calculated startX position
            if (bitmap!=null)
                canvas.drawBitmap(bitmap, startX,0f, paint)
        }

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The parent's measure specs only feed super; the size set below is always the digit
        // strip's own size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Calculate the total width and maximum height based on the digit bitmaps
        var totalWidth = 0
        var maxHeight = 0
        // For 12 with digit images of 20×30 and 18×32, the result is 38 wide and 32 high.
        for (char in number.toString()) {
            // Get the digit index and corresponding bitmap
            val digit = Integer.parseInt(char.toString())
            val bitmap = digitBitmaps[digit]

            // Update the total width and maximum height
            if (bitmap != null) {
                totalWidth += bitmap.getWidth()
                maxHeight = Math.max(maxHeight, bitmap.getHeight())
            }
        }

        // Set the measured dimensions
        setMeasuredDimension(totalWidth, maxHeight)
    }

    fun setNumber(num:Int){
        this.number=num
        // requestLayout is needed besides invalidate because the width depends on the digit count;
        // going from 9 to 10 adds a digit's width.
        invalidate()
        requestLayout()
    }

}
