/*
 * Edits a recorded video with the Qiniu short-video editor and hands the result to the shared
 * picture selection. initEditor builds the editor on the view's GL surface and starts playback.
 * Filter methods keep mCurrentFilter in step with the editor. The cover methods preview frames and
 * store the chosen time. nextStep saves the edited video, copies it into the public media store,
 * and writes a cover image at the chosen time. It then adds a video FileEntity to PictureSelector
 * and commits the selection.
 */
package com.pelmevex.app70702.activity.publish.edit.video.presenter;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.MediaStore;
import android.widget.Toast;

import com.pelmevex.app70702.activity.photo.refactor.PictureSelector;
import com.pelmevex.app70702.activity.publish.edit.video.contract.PublishEditVideoContract;
import config.AppConfig;
import com.cyrofen.base.entity.photo.FileEntity;
import com.qiniu.pili.droid.shortvideo.PLBuiltinFilter;
import com.qiniu.pili.droid.shortvideo.PLMediaFile;
import com.qiniu.pili.droid.shortvideo.PLShortVideoEditor;
import com.qiniu.pili.droid.shortvideo.PLVideoEditSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;
import com.wangjing.StoragePath;
import com.wangjing.utilslibrary.HandlerUtils;
import com.wangjing.utilslibrary.LogUtils;
import com.wangjing.utilslibrary.file.FileUtils;
import com.wangjing.utilslibrary.file.MediaFileUtils;
import com.wangjing.utilslibrary.image.BitmapUtils;
import com.wangjing.utilslibrary.uri.Uri2PathUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class NewPublishEditVideoPresenter implements PublishEditVideoContract.Presenter {
    private PublishEditVideoContract.View editView;
    /**
     * Source file for the editor and the path passed to the cover sheet.
     */
    private String mOriginVideoPath;
    private PLVideoEditSetting mSetting;
    private PLShortVideoEditor mEditor;
    private Context mContext;

    /**
     * Sentinel name for "no filter"; setFilter turns it into a null built-in filter.
     */
    private String mCurrentFilter = "0_none";

    /**
     * Cover position, starting at 0, replaced only by finalSelectCoverTime. It is read when saving
     * to pick the cover frame.
     */
    private int mSelectedCoverTime = 0;

    /**
     * Bound to the looper of the thread that builds the presenter; playFrameAt uses it to pause
     * after a seek.
     */
    private Handler mHandler = new Handler();

    public NewPublishEditVideoPresenter(Context context, PublishEditVideoContract.View publishEditVideoView, String originPath) {
        this.mContext = context;
        this.editView = publishEditVideoView;
        this.mOriginVideoPath = originPath;
    }

    @Override
    public void initEditor() {
        mSetting = new PLVideoEditSetting();
        mSetting.setSourceFilepath(mOriginVideoPath);
        // The timestamp keeps each output name distinct, e.g. camera_edit_123comp.mp4 inside the
        // record folder.
        mSetting.setDestFilepath(AppConfig.VIDEO_RECORD_FOLDER + "camera_edit_" + System.currentTimeMillis() + "comp.mp4");
        mSetting.setKeepOriginFile(false);
        mEditor = new PLShortVideoEditor(editView.getSurface(), mSetting);
        mEditor.startPlayback();

        editView.detectFilterGesture();
        editView.dispatchTouchEvent();
    }

    public void chooseFilterByBottomSheet() {
        editView.showFilterBottomSheet(mEditor.getBuiltinFilterList(), mCurrentFilter);
    }

    @Override
    public void setFilter(String mCurrentFilter) {
        // The parameter shadows the field. The field is updated only after the editor has the new
        // filter, so later lookups in switchFilter and the bottom sheet see it.
        if ("0_none".equals(mCurrentFilter)) {
            mEditor.setBuiltinFilter(null);
        } else {
            mEditor.setBuiltinFilter(mCurrentFilter);
        }
        this.mCurrentFilter = mCurrentFilter;
    }

    @Override
    public void switchFilter(int decX) {
        PLBuiltinFilter[] list = mEditor.getBuiltinFilterList();
        // Counts up to the current filter's index. If the name is not in the list, idx ends at
        // list.length.
        int idx = 0;
        for (int i = 0, size = list.length; i < size; ++i) {
            if (!list[i].getName().equals(mCurrentFilter)) {
                idx++;
            } else {
                break;
            }
        }
        // Steps with wraparound. For a list of 5 with the current filter at index 4, a negative
        // decX gives 0 and a non-negative one gives 3. A name missing from the list gives 0 or 4.
        if (decX < 0) {
            idx = (idx < list.length - 1) ? (idx + 1) : 0;
        } else {
            idx = (idx > 0) ? (idx - 1) : (list.length - 1);
        }
        editView.showFilterDesc(list[idx].getName());
        setFilter(list[idx].getName());
    }

    @Override
    public void changeFilter(int position) {
        // position must be a valid index into this list, which is the same array the filter sheet
        // receives.
        PLBuiltinFilter[] list = mEditor.getBuiltinFilterList();
        editView.showFilterDesc(list[position].getName());
        setFilter(list[position].getName());
    }

    @Override
    public void selectCover() {
        long duration = mEditor.getDurationMs();
        // Opens the sheet on the last confirmed time and shows that frame behind it.
        editView.showCoverBottomSheet(mOriginVideoPath, duration, mSelectedCoverTime);
        playFrameAt(mSelectedCoverTime);
    }

    @Override
    public void playFrameAt(int seekToTime) {
        long lDuration = mEditor.getDurationMs();
        LogUtils.d("seekTo--->" + (int) seekToTime);
        LogUtils.d("seekTo--->" + (int) seekToTime);
        mEditor.resumePlayback();
        // Seeking exactly to the end is replaced by a seek 10 ms earlier. For a 5000 ms clip, 5000
        // becomes 4990.
        if (lDuration == seekToTime) {
            mEditor.seekTo((int) seekToTime - 10);
        } else {
            mEditor.seekTo((int) seekToTime);
        }

        // Playback resumes for the seek and stops 50 ms later, so the player rests near the
        // requested frame.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mEditor.pausePlayback();
            }
        }, 50);
    }

    @Override
    public void finalSelectCoverTime(int selectCoverTime) {
        // Only records the time; nothing is rendered until save uses it.
        this.mSelectedCoverTime = selectCoverTime;
    }

    @Override
    public void resumePlayback() {
        mEditor.resumePlayback();
    }

    @Override
    public void deleteVideo() {

    }

    @Override
    public void nextStep(Activity activity) {
        // The listener is set before save so every outcome closes the progress dialog shown below.
        mEditor.setVideoSaveListener(new PLVideoSaveListener() {
            @Override
            public void onSaveVideoSuccess(String videoPath) {
                editView.dismissProgress();

                ContentValues values = new ContentValues();
                String filename = new File(videoPath).getName();
                values.put(MediaStore.Video.Media.DISPLAY_NAME, filename);
                values.put(MediaStore.MediaColumns.DATE_MODIFIED, System.currentTimeMillis());
                // On Q and later the entry is placed by relative path. Earlier versions need an
                // absolute DATA path, so the parent folder and an empty file are created first.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    values.put(MediaStore.MediaColumns.RELATIVE_PATH, StoragePath.PublicVideoPath);
                } else {
                    values.put(MediaStore.MediaColumns.DATA, StoragePath.PublicOldVideoPath + filename);
                    File file = new File(StoragePath.PublicOldVideoPath + filename);
                    if (!file.getParentFile().exists()) {
                        file.getParentFile().mkdirs();
                    }
                    try {
                        file.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                Uri uri = mContext.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                // A null URI means the media store refused the entry, so nothing is copied and the
                // user is told.
                if (uri != null) {
                    try {
                        FileInputStream is = new FileInputStream(new File(videoPath));
                        // Copies the edited file into the media-store entry. On success the
                        // earlier Android versions also notify the scanner of the absolute file.
                        boolean isCopySuccess = FileUtils.copyFile(mContext.getContentResolver().openOutputStream(uri), is);
                        if (isCopySuccess) {
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                                MediaFileUtils.notifyMediaAdd(mContext, StoragePath.PublicOldVideoPath + filename);
                            }
                            // The cover sits next to the saved video, e.g. camera_edit_123comp.mp4
                            // becomes camera_edit_123comp.jpg. Every ".mp4" in the path is
                            // replaced.
                            String videoCoverPath = videoPath.replace(".mp4", ".jpg");
                            Bitmap bmp = getBitmapByTime(videoPath, mSelectedCoverTime);
                            try {
                                BitmapUtils.writeBitmapToFile(bmp, new File(videoCoverPath), 100, true);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            FileEntity fileEntity = new FileEntity();
                            fileEntity.setType(2);
                            // The entity points at the media-store copy, resolved from its URI,
                            // not at the editor's output file.
                            fileEntity.setPath(Uri2PathUtils.getRealPathFromURI(mContext, uri));
                            fileEntity.setCoverImage(videoCoverPath);
                            PictureSelector.getInstance().selectFiles.add(fileEntity);
                            // Committing is posted through HandlerUtils instead of running on the
                            // save callback's thread.
                            HandlerUtils.getInstance().post(new Runnable() {
                                @Override
                                public void run() {
                                    PictureSelector.getInstance().commitAndCallBack(new PictureSelector.CommitResultListener() {
                                        @Override
                                        public void onSuccess() {

                                        }
                                    });
                                }
                            });
                        } else {
                            showToastOnUi(activity, "文件创建失败");
                        }
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        showToastOnUi(activity, "文件创建失败");
                    }

                } else {
                    showToastOnUi(activity, "文件uri创建失败");
                }
            }

            @Override
            public void onSaveVideoFailed(final int errorCode) {
                editView.dismissProgress();
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(activity, "合成失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onSaveVideoCanceled() {
                editView.dismissProgress();
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(activity, "取消", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onProgressUpdate(float percentage) {

            }
        });

        // The progress dialog shows before save; each listener outcome except progress updates
        // dismisses it.
        editView.showProgress("合成中...");
        mEditor.save();
    }

    @Override
    public void onResume() {
        // Guards against a pause or resume that arrives before initEditor has built the editor.
        if (mEditor != null) {
            mEditor.startPlayback();
        }
    }

    @Override
    public void onPause() {
        if (mEditor != null) {
            mEditor.stopPlayback();
        }
    }

    @Override
    public void onDestroy() {

    }

    /**
     * Wraps the toast in runOnUiThread so it can be called from the save callbacks, whatever
     * thread they arrive on.
     */
    private void showToastOnUi(final Activity activity, final String msg) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /*Get the bitmap of the target time*/
    private Bitmap getBitmapByTime(String videoPath, long time) {
        // Reads one frame at the given time at the video's full width and height and converts it
        // to a Bitmap for the cover file.
        PLMediaFile file = new PLMediaFile(videoPath);
        Bitmap bitmap = file.getVideoFrameByTime(time, false, file.getVideoWidth(), file.getVideoHeight()).toBitmap();
        return bitmap;
    }
}
