/*
 * Builds a vertical column: an IMGView that takes all spare height over a 48dp tool bar of five
 * equal-width text buttons. Within this class the IMGView's mode is changed only through setMode,
 * so the view and the mode callback stay in step. Callers call setData before any edit, then
 * finishEdit before reading whether the file changed, then saveEditedPicture to write the result.
 * Saving rebinds the FileEntity to the new file and drops its compressed and cropped paths.
 */
package com.pelmevex.app70702.activity.photo.editpic;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrofen.base.entity.photo.FileEntity;
import com.cyrofen.base.util.ImageFileUtil;
import com.pelmevex.app70702.activity.photo.editpic.core.IMGMode;
import com.pelmevex.app70702.activity.photo.editpic.view.IMGView;
import com.wangjing.utilslibrary.image.BitmapUtils;

import java.io.File;

import callback.DataCallback;
import codec.Base64Util;
import config.AppConfig;

/**
 * One page of the picture list editor: the picture in an IMGView over a bar of tools (doodle,
 * mosaic, crop, turn, undo). Every mode change is reported, so the pager can stop paging while
 * a tool is in use. finishEdit ends the tool in use and marks the file edited when anything
 * changed; saveEditedPicture writes the edited picture and points the file at it.
 */
public class EditCollectView extends LinearLayout {
    /**
     * Passed as both the width and the height limit when the file's picture is decoded in setData.
     */
    private static final int MAX_SIZE = 1024;

    private final IMGView imgView;
    private FileEntity file;
    private DataCallback<IMGMode> modeCallback;

    public EditCollectView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.BLACK);
        imgView = new IMGView(context);
        // Height 0 with weight 1 gives the picture whatever height the tool bar leaves.
        addView(imgView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(HORIZONTAL);
        // 48dp converted to pixels; for example, at density 3 the bar is 144 px tall.
        int height = (int) (48 * getResources().getDisplayMetrics().density);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, height));
        addTool(bar, "涂鸦", () -> toggle(IMGMode.DOODLE));
        addTool(bar, "马赛克", () -> toggle(IMGMode.MOSAIC));
        // Pressing crop while already cropping applies the chosen rectangle first, then toggle
        // leaves CLIP. From any other mode it only enters CLIP, which in IMGView starts from the
        // applied crop.
        addTool(bar, "裁剪", () -> {
            if (imgView.getMode() == IMGMode.CLIP) {
                imgView.doClip();
            }
            toggle(IMGMode.CLIP);
        });
        // Rotate leaves the mode alone. Outside CLIP it turns the picture at once; inside CLIP it
        // turns the crop being chosen.
        addTool(bar, "旋转", imgView::doRotate);
        // Undo follows the current tool: the last mosaic stroke in MOSAIC, back to the whole
        // picture in CLIP, otherwise the last pen stroke (in NONE as well as DOODLE).
        addTool(bar, "撤销", () -> {
            if (imgView.getMode() == IMGMode.MOSAIC) {
                imgView.undoMosaic();
            } else if (imgView.getMode() == IMGMode.CLIP) {
                imgView.resetClip();
            } else {
                imgView.undoDoodle();
            }
        });
    }

    private void addTool(LinearLayout bar, String text, Runnable action) {
        TextView tool = new TextView(getContext());
        tool.setText(text);
        tool.setTextColor(Color.WHITE);
        tool.setGravity(Gravity.CENTER);
        tool.setOnClickListener(v -> action.run());
        bar.addView(tool, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
    }

    /** Choosing the tool in use again puts it down. */
    private void toggle(IMGMode mode) {
        // For example, in DOODLE, pressing doodle gives NONE, while pressing mosaic gives MOSAIC.
        setMode(imgView.getMode() == mode ? IMGMode.NONE : mode);
    }

    private void setMode(IMGMode mode) {
        imgView.setMode(mode);
        // The callback is optional; until setData supplies one, mode changes reach only the view.
        if (modeCallback != null) {
            modeCallback.getData(mode);
        }
    }

    /** Shows the file's picture (bounded to 1024 x 1024) and reports mode changes to callback. */
    public void setData(Context context, FileEntity file, DataCallback<IMGMode> callback) {
        this.file = file;
        this.modeCallback = callback;
        // Setting the bitmap clears all strokes, crop and turn in IMGView, so setData also starts
        // the edit over.
        Bitmap bitmap = Base64Util.decodeBitmap(file.getPath(), MAX_SIZE, MAX_SIZE);
        imgView.setImageBitmap(bitmap);
    }

    /** Ends the tool in use (a crop being chosen is applied) and records whether the picture changed. */
    public void finishEdit() {
        // The crop is applied before leaving CLIP because setMode keeps only the applied crop; a
        // rectangle still being chosen would be thrown away on the next entry.
        if (imgView.getMode() == IMGMode.CLIP) {
            imgView.doClip();
        }
        if (imgView.getMode() != IMGMode.NONE) {
            setMode(IMGMode.NONE);
        }
        if (file != null) {
            // hasEdits counts strokes, a turn, or a crop smaller than the picture. Four turns
            // bring the rotation back to 0, so they alone count as unchanged.
            file.setHasEdited(imgView.hasEdits());
        }
    }

    /** Writes the edited picture under AppConfig.IMAGE_DIR; on success the file points at it. */
    public void saveEditedPicture(final DataCallback<Boolean> callback) {
        Bitmap edited = imgView.saveBitmap();
        // Named by the current millisecond time so each save makes a new file; JPEG quality is
        // 100.
        String path = BitmapUtils.saveToFile(edited,
                new File(AppConfig.IMAGE_DIR + "edit_" + System.currentTimeMillis() + ".jpg"), 100, true);
        // The FileEntity changes only in onSuccess. On error it keeps its old path and the
        // callback gets false.
        ImageFileUtil.process(path, new ImageFileUtil.Callback() {
            @Override
            public void onSuccess(String savedPath) {
                file.setPath(savedPath);
                // The older compressed and cropped paths were made from the picture before this
                // edit, so they are cleared.
                file.setCompressPath(null);
                file.setCropPath(null);
                callback.getData(true);
            }

            @Override
            public void onError(String errorMessage) {
                callback.getData(false);
            }
        });
    }
}
