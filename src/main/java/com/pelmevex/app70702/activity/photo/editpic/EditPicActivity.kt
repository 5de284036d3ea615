/*
 * Hosts a picture editor where the user doodles, mosaics, clips or rotates an image, then saves it
 * as a JPEG whose path goes back to the caller. navToActivity stores the caller's listener in the
 * shared EditPicHelper holder, a successful save delivers the path through it, and onDestroy
 * clears it. The image view owns the editing mode: onModeClick changes it and refreshModeViews
 * makes the toolbars match.
 */
package com.pelmevex.app70702.activity.photo.editpic

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import com.wangjing.utilslibrary.image.BitmapUtils
import com.pelmevex.app70702.R
import com.pelmevex.app70702.activity.photo.editpic.core.DoodleMask
import com.pelmevex.app70702.activity.photo.editpic.core.IMGMode
import com.pelmevex.app70702.activity.photo.editpic.core.MskStyleMode
import com.pelmevex.app70702.databinding.ActivityEditPicBinding
import com.cyrofen.base.base.BaseActivity
import com.cyrofen.base.util.ImageFileUtil
import com.wangjing.utilslibrary.Logger
import config.AppConfig
import java.io.File
import codec.Base64Util
import pichelper.EditPicHelper

class EditPicActivity : BaseActivity(), View.OnClickListener {

    companion object {
        const val MAX_WIDTH = 1024
        const val MAX_HEIGHT = 1024

        /** Opens the editor on the picture at path; the edited picture's path comes back through listener. */
        fun navToActivity(activity: android.app.Activity, path: String?, listener: com.pelmevex.app70702.newforum.callback.GetDataListener<String>) {
            // The listener lives in the shared holder rather than in the intent, so it is stored
            // before launch and cleared in onDestroy.
            EditPicHelper.Holder.instance.setCallback(listener)
            activity.startActivity(android.content.Intent(activity, EditPicActivity::class.java).putExtra("path", path))
        }
    }

    /**
     * 存储图片路径
     */
    var originPath: String? = null
    /**
     * The first binding() call, made in init, also runs initExtraViews and sets the content view;
     * every later call returns the same binding.
     */
    private val bindingLazy = lazy {
        val method = ActivityEditPicBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
        val binding = method.invoke(null, layoutInflater) as ActivityEditPicBinding
        initExtraViews()
        setContentView(binding.root)
        binding
    }
    fun binding() = bindingLazy.value


    override fun init(savedInstanceState: Bundle?) {

        originPath = intent.getStringExtra("path")
        binding().tuya.setOnClickListener(this)
        binding().tvClub.setOnClickListener(this)
        binding().tvMask.setOnClickListener(this)
        binding().btnUndo.setOnClickListener(this)
        binding().tvMskStyleOne.setSelected(true)


        // The image view reports whether mosaic or doodle strokes can be undone, and each undo
        // button shows its enabled icon only while that is true.
        binding().imgView.setDoodleMaskListener(object : DoodleMask.OnUndoStateListener {
            override fun onMosaicUndoStateChanged(canCancel: Boolean) {
                if (!canCancel) {
                    binding().tvMskBack.setImageResource(R.mipmap.msk_back)
                } else {
                    binding().tvMskBack.setImageResource(R.mipmap.msk_back_enable)
                }
            }

            override fun onDoodleUndoStateChanged(canCancel: Boolean) {
                if (!canCancel) {
                    binding().btnUndo.setImageResource(R.mipmap.edip_pic_cancel)
                } else {
                    binding().btnUndo.setImageResource(R.mipmap.edip_pic_cancel_enable)
                }
            }
        })

        val rotateBitmap = Base64Util.decodeBitmap(originPath, MAX_WIDTH, MAX_HEIGHT)
        binding().imgView.setImageBitmap(rotateBitmap)

        // The pen starts white; any change in colorGroup replaces it with the group's checkColor.
        binding().imgView.setPenColor(Color.WHITE)
        binding().colorGroup.setOnCheckedChangeListener { group, checkedId ->
            binding().imgView.setPenColor(binding().colorGroup.checkColor)
            Logger.d(binding().colorGroup.checkColor.toString() + "颜色")
        }
    }

    /**
     * Clears both tool selections and hides both tool layouts, then re-shows only the one matching
     * the mode, so CLIP and NONE leave both hidden.
     */
    fun refreshModeViews() {
        binding().tvMask.setSelected(false)
        binding().tuya.setSelected(false)
        binding().doodleLayout.visibility = View.GONE
        binding().mosaicLayout.visibility = View.GONE
        val mode = binding().imgView.mode
        if (mode == IMGMode.DOODLE) {
            binding().tuya.setSelected(true)
            binding().doodleLayout.visibility = View.VISIBLE
        } else if (mode == IMGMode.MOSAIC) {
            binding().tvMask.setSelected(true)
            binding().mosaicLayout.visibility = View.VISIBLE
        }
    }

    override fun onClick(v: View) {
        val id: Int = v.id
        if (id == R.id.tuya) {
            onModeClick(IMGMode.DOODLE)
        }
        // The NONE call first clears any other mode, so clip is always entered rather than
        // toggled: from CLIP, NONE gives NONE and then CLIP; from NONE, NONE stays NONE and then
        // CLIP.
        if (id == R.id.tv_club) {
            onModeClick(IMGMode.NONE)
            onModeClick(IMGMode.CLIP)
        }
        if (id == R.id.tv_mask) {
            onModeClick(IMGMode.MOSAIC)
        }
        // Undo follows the current mode and does nothing in any mode other than doodle or mosaic.
        if (id == R.id.btn_undo) {
            val mode = binding().imgView.mode
            if (mode == IMGMode.DOODLE) {
                binding().imgView.undoDoodle()
            } else if (mode == IMGMode.MOSAIC) {
                binding().imgView.undoMosaic()
            }
        }
        // Both clip exits restore the bottom bar and call onModeClick(NONE), which yields NONE
        // whether the mode was CLIP or already NONE.
        if (id == R.id.iv_club_cancel) {
            binding().imgView.cancelClip()
            binding().clipLayout.visibility = View.GONE
            binding().bottomLayout.visibility = View.VISIBLE
            onModeClick(IMGMode.NONE)
        }
        if (id == R.id.iv_club_finish) {
            binding().imgView.doClip()
            binding().clipLayout.visibility = View.GONE
            binding().bottomLayout.visibility = View.VISIBLE
            onModeClick(IMGMode.NONE)
        }
        if (id == R.id.tv_original) {
            binding().imgView.resetClip()
        }
        if (id == R.id.iv_rotate) {
            binding().imgView.doRotate()
        }
        // Unlike btn_undo, this undoes mosaic strokes whatever the mode.
        if (id == R.id.tv_msk_back) {
            binding().imgView.undoMosaic()
        }
        if (id == R.id.tv_msk_style_one) {
            binding().tvMskStyleOne.setSelected(true)
            binding().tvMskStyleTwo.setSelected(false)
            binding().imgView.setMosaicStyle(IMGMode.MOSAIC, MskStyleMode.COMMONMSK)
        }
        if (id == R.id.tv_msk_style_two) {
            binding().tvMskStyleOne.setSelected(false)
            binding().tvMskStyleTwo.setSelected(true)
            binding().imgView.setMosaicStyle(IMGMode.MOSAIC, MskStyleMode.BLUR)
        }
        if (id == R.id.iv_finish_activty) {
            onBackPressed()
        }
        // Saves the view's bitmap to a new .jpg in AppConfig.IMAGE_DIR, named by the current time
        // in milliseconds, and then processes that file.
        if (id == R.id.tv_last_finish) {
            ImageFileUtil.process(
                BitmapUtils.saveToFile(
                    binding().imgView.saveBitmap(),
                    File(AppConfig.IMAGE_DIR + System.currentTimeMillis() + ".jpg"),
                    100,
                    true
                ),
                object : ImageFileUtil.Callback {
                    // Leaves the editor, then hands the path to the callback registered by
                    // navToActivity; the !! throws if no callback is registered.
                    override fun onSuccess(path: String) {
                        onBackPressed()
                        EditPicHelper.Holder.instance.getCallback()!!.getData(path)
                    }

                    // On failure only a toast shows, and the editor stays open.
                    override fun onError(errorMessage: String) {
                        Toast.makeText(mContext, "保存编辑图片失败", Toast.LENGTH_SHORT).show()
                    }
                })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EditPicHelper.Holder.instance.setCallback(null)
    }

    override fun setAppTheme() {
        setStatusBarIconDark(false)
    }

    /**
     * Choosing the active mode switches it off, so tapping tuya twice goes DOODLE then NONE; any
     * other choice replaces the current mode.
     */
    fun onModeClick(pMode: IMGMode) {
        val mode: IMGMode = if (binding().imgView.mode == pMode) IMGMode.NONE else pMode
        binding().imgView.mode = mode
        refreshModeViews()
        // Only entering CLIP swaps the bottom bar for the clip bar; the clip cancel and finish
        // branches swap them back.
        if (mode == IMGMode.CLIP) {
            binding().clipLayout.visibility = View.VISIBLE
            binding().bottomLayout.visibility = View.GONE
        }
    }
}
