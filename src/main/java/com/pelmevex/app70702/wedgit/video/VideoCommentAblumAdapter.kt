/*
 * Backs a list of attached picture and video files as square tiles built in code. Each tile shows
 * the file's cover image if it has one, else the file itself, with a "×" mark in its top-right
 * corner. Tapping the mark removes that file from the adapter's own list and then runs the delete
 * listener, which can call getData to see the files that remain.
 */
package com.pelmevex.app70702.wedgit.video

import android.content.Context
import android.graphics.BitmapFactory
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyrofen.base.entity.photo.FileEntity

/**
 * The strip of pictures and videos attached to a video comment: each tile shows the file (its
 * cover for a video) with a delete mark; deleting one calls the delete listener.
 */
class VideoCommentAblumAdapter(private val context: Context) : RecyclerView.Adapter<VideoCommentAblumAdapter.FileHolder>() {

    private val files = ArrayList<FileEntity>()
    private var deleteListener: (() -> Unit)? = null

    fun addData(list: List<FileEntity>) {
        files.addAll(list)
        // New files are appended after the existing ones, and every tile is rebound.
        notifyDataSetChanged()
    }

    /**
     * Returns the adapter's own list, so it reflects later additions and deletions.
     */
    fun getData(): List<FileEntity> = files

    fun setDeleteClistener(listener: () -> Unit) {
        deleteListener = listener
    }

    override fun getItemCount(): Int = files.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileHolder {
        // Tiles are 72dp square; at density 3 that is 216px.
        val size = (72 * context.resources.displayMetrics.density).toInt()
        val root = FrameLayout(context)
        root.layoutParams = RecyclerView.LayoutParams(size, size)
        val image = ImageView(context)
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        root.addView(image, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        val delete = TextView(context)
        delete.text = "×"
        root.addView(delete, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
        return FileHolder(root, image, delete)
    }

    override fun onBindViewHolder(holder: FileHolder, position: Int) {
        val file = files[position]
        // A non-empty cover wins, so a video shows its cover picture rather than its file.
        val path = if (!file.coverImage.isNullOrEmpty()) file.coverImage else file.path
        // With no path, or when BitmapFactory cannot decode the file and returns null, the tile
        // shows no image.
        holder.image.setImageBitmap(if (path.isNullOrEmpty()) null else BitmapFactory.decodeFile(path))
        holder.delete.setOnClickListener {
            // The position is read at tap time, because removing an earlier tile shifts later ones
            // without rebinding them. The indices check skips NO_POSITION (-1), such as a second
            // tap while the tile is being removed.
            val index = holder.bindingAdapterPosition
            if (index in files.indices) {
                files.removeAt(index)
                notifyItemRemoved(index)
                deleteListener?.invoke()
            }
        }
    }

    class FileHolder(root: FrameLayout, val image: ImageView, val delete: TextView) : RecyclerView.ViewHolder(root)
}
