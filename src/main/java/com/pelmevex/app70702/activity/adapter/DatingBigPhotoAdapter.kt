package com.pelmevex.app70702.activity.adapter

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.cyrofen.base.entity.my.PhotoInfoEntity
import com.pelmevex.app70702.R
import com.wangjing.imageloader.ImageLoader

/**
 * The pages of DatingPhotoActivity: one big photo a page (its big_url). A tap on the photo calls
 * onAction(1), which closes the screen; with showMenu, each page also offers the album, which
 * calls onAction(0) (the screen opens DatingalbumActivity, then closes).
 */
class DatingBigPhotoAdapter(
    private val context: Context,
    private val showMenu: Boolean,
    private val onAction: (Int) -> Unit
) : PagerAdapter() {
    private val photos = ArrayList<PhotoInfoEntity?>()

    fun setData(data: List<PhotoInfoEntity?>) {
        photos.clear()
        photos.addAll(data)
        notifyDataSetChanged()
    }

    override fun getCount(): Int = photos.size

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = FrameLayout(context)
        val image = ImageView(context)
        image.scaleType = ImageView.ScaleType.FIT_CENTER
        val photo = photos[position]
        ImageLoader.loadImage(image, photo?.big_url ?: photo?.url ?: "")
        image.setOnClickListener { onAction(1) }
        page.addView(image, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        if (showMenu) {
            val album = TextView(context)
            album.setText(R.string.dating_photo_album)
            album.setTextColor(Color.WHITE)
            album.setPadding(32, 24, 32, 24)
            album.setOnClickListener { onAction(0) }
            page.addView(album, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.END))
        }
        container.addView(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun getItemPosition(obj: Any): Int = POSITION_NONE
}
