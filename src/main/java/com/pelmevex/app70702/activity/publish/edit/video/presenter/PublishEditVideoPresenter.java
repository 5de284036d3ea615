/*
 * Drives a video editing screen. initEditor builds a PLShortVideoEditor over the view's surface
 * and starts playback. The view's gestures and sheets then call setFilter, switchFilter or
 * changeFilter, and the cover sheet calls playFrameAt and finalSelectCoverTime. nextStep saves the
 * edited video through the editor, copies it into the shared video collection via MediaStore,
 * writes a cover JPEG from the frame at the chosen cover time, and returns both paths as the
 * activity result. Only onResume and onPause check mEditor for null, so initEditor must run before
 * any other editor call.
 */
package com.pelmevex.app70702.activity.publish.edit.video.presenter;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.widget.Toast;

import com.pelmevex.app70702.activity.publish.edit.video.contract.PublishEditVideoContract;
import config.AppConfig;
import com.qiniu.pili.droid.shortvideo.PLBuiltinFilter;
import com.qiniu.pili.droid.shortvideo.PLMediaFile;
import com.qiniu.pili.droid.shortvideo.PLShortVideoEditor;
import com.qiniu.pili.droid.shortvideo.PLVideoEditSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoFrame;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;
import com.wangjing.StoragePath;
import com.wangjing.utilslibrary.LogUtils;
import com.wangjing.utilslibrary.file.FileUtils;
import com.wangjing.utilslibrary.file.MediaFileUtils;
import com.wangjing.utilslibrary.image.BitmapUtils;
import com.wangjing.utilslibrary.uri.Uri2PathUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class PublishEditVideoPresenter implements PublishEditVideoContract.Presenter {

    private Context mContext;
    private PublishEditVideoContract.View editView;
    private String mOriginVideoPath;
    /**
     * Name of the active built-in filter. The sentinel "0_none" means no filter, and setFilter
     * turns it into a null builtin filter.
     */
    private String mCurrentFilter = "0_none";
    /**
     * Cover time in the units of getDurationMs (milliseconds). It stays 0 until
     * finalSelectCoverTime stores a value, so by default the cover frame comes from the start of
     * the video.
     */
    private int mSelectedCoverTime = 0;
    /**
     * Created in the constructor on the constructing thread's looper, and used only to delay the
     * pause in playFrameAt.
     */
    private Handler mHandler;
    private PLVideoEditSetting mSetting;
    private PLShortVideoEditor mEditor;

    public PublishEditVideoPresenter(Context context, PublishEditVideoContract.View editView, String videoPath) {
        this.mHandler = new Handler();
        this.mContext = context;
        this.editView = editView;
        this.mOriginVideoPath = videoPath;
    }

    @Override
    public void initEditor() {
        mSetting = new PLVideoEditSetting();
        mSetting.setSourceFilepath(mOriginVideoPath);
        // The millisecond timestamp makes the output name differ per call, as in
        // camera_edit_<millis>comp.mp4 under the record folder. The cover later takes the same
        // name with .jpg.
        mSetting.setDestFilepath(AppConfig.VIDEO_RECORD_FOLDER + "camera_edit_" + System.currentTimeMillis() + "comp.mp4");
        mSetting.setKeepOriginFile(false);

        mEditor = new PLShortVideoEditor(editView.getSurface(), mSetting);
        mEditor.startPlayback();

        editView.detectFilterGesture();
        editView.dispatchTouchEvent();
    }

    @Override
    public void chooseFilterByBottomSheet() {
        editView.showFilterBottomSheet(mEditor.getBuiltinFilterList(), mCurrentFilter);
    }

    @Override
    public void setFilter(String name) {
        // The sentinel is passed to the editor as null, and any other name as is. mCurrentFilter
        // is stored afterwards in both cases.
        if ("0_none".equals(name)) {
            mEditor.setBuiltinFilter(null);
        } else {
            mEditor.setBuiltinFilter(name);
        }
        mCurrentFilter = name;
    }

    @Override
    public void switchFilter(int dir) {
        PLBuiltinFilter[] filters = mEditor.getBuiltinFilterList();
        // Finds the current filter's position by counting names that don't match. If the name is
        // not in the list, index ends at filters.length.
        int index = 0;
        for (PLBuiltinFilter f : filters) {
            if (!f.getName().equals(mCurrentFilter)) {
                index++;
            } else {
                break;
            }
        }

        // A negative dir steps forward with wraparound, and any other value steps backward. With 3
        // filters at index 2, dir -1 gives 0 and dir 1 gives 1. From the not-found index 3, dir -1
        // gives 0 and dir 1 gives 2.
        if (dir < 0) {
            if (index < filters.length - 1) {
                index++;
            } else {
                index = 0;
            }
        } else {
            if (index > 0) {
                index--;
            } else {
                index = filters.length - 1;
            }
        }
        // Shows the name, then applies it. setFilter updates mCurrentFilter, so the next switch
        // starts from here.
        editView.showFilterDesc(filters[index].getName());
        setFilter(filters[index].getName());
    }

    @Override
    public void changeFilter(int position) {
        // position indexes straight into the editor's filter list, with no range check here.
        PLBuiltinFilter[] filters = mEditor.getBuiltinFilterList();
        editView.showFilterDesc(filters[position].getName());
        setFilter(filters[position].getName());
    }

    @Override
    public void selectCover() {
        // Opens the cover sheet at the last committed cover time and moves the preview there too.
        long mDuration = mEditor.getDurationMs();
        editView.showCoverBottomSheet(mOriginVideoPath, mDuration, mSelectedCoverTime);
        playFrameAt(mSelectedCoverTime);
    }

    @Override
    public void playFrameAt(int progress) {
        long mDuration = mEditor.getDurationMs();
        LogUtils.d("seekTo--->" + progress);
        LogUtils.d("seekTo--->" + progress);
        // Playback is resumed before the seek, and mHandler pauses it 50 ms later. The preview
        // therefore stops near the requested time instead of staying wherever it was paused.
        mEditor.resumePlayback();
        // A seek to exactly the duration is pulled back 10 ms, so progress 15000 on a 15000 ms
        // video seeks to 14990.
        if (mDuration == progress) {
            mEditor.seekTo(progress - 10);
        } else {
            mEditor.seekTo(progress);
        }
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mEditor.pausePlayback();
            }
        }, 50);
    }

    @Override
    public void finalSelectCoverTime(int progress) {
        // Only this call commits the cover time. playFrameAt moves the preview without changing
        // it.
        mSelectedCoverTime = progress;
    }

    @Override
    public void resumePlayback() {
        mEditor.resumePlayback();
    }

    @Override
    public void nextStep(final Activity activity) {
        // Installed before save() so that the outcome of this save is handled here. Success and
        // each handled failure end with dismissProgress.
        mEditor.setVideoSaveListener(new PLVideoSaveListener() {
            @Override
            public void onSaveVideoSuccess(String path) {
                ContentValues values = new ContentValues();

                File newFile = new File(path);
                String fileName = newFile.getName();

                values.put(MediaStore.Video.Media.DISPLAY_NAME, fileName);
                values.put(MediaStore.Video.Media.DATE_MODIFIED, System.currentTimeMillis());

                // On Android 10 and above, the entry is placed by RELATIVE_PATH. Older versions
                // get an explicit DATA path, so the public folder and an empty file are created
                // first.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    values.put(MediaStore.Video.Media.RELATIVE_PATH, StoragePath.PublicVideoPath);
                } else {
                    values.put(MediaStore.Video.Media.DATA, StoragePath.PublicOldVideoPath + fileName);
                    File mFile = new File(StoragePath.PublicOldVideoPath + fileName);
                    if (!mFile.getParentFile().exists()) {
                        //noinspection ResultOfMethodCallIgnored
                        mFile.getParentFile().mkdirs();
                    }
                    try {
                        //noinspection ResultOfMethodCallIgnored
                        mFile.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Creates the MediaStore entry. A null Uri is reported as a uri creation failure.
                Uri outUri = mContext.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                if (outUri != null) {
                    try {
                        FileInputStream inputStream = new FileInputStream(new File(path));
                        // The saved file's bytes are copied into the new entry through a file
                        // descriptor opened for writing.
                        ParcelFileDescriptor pfd = mContext.getContentResolver().openFileDescriptor(outUri, "w");
                        FileOutputStream fileOutputStream = new FileOutputStream(pfd.getFileDescriptor());

                        boolean result = FileUtils.copyFile(fileOutputStream, inputStream);
                        if (result) {
                            // Only versions below Android 10 notify the media scanner, using the
                            // DATA path.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                                MediaFileUtils.notifyMediaAdd(mContext, StoragePath.PublicOldVideoPath + fileName);
                            }
                            // The cover sits beside the saved file, so
                            // .../camera_edit_<millis>comp.mp4 becomes
                            // .../camera_edit_<millis>comp.jpg. The frame is taken from the saved
                            // output at mSelectedCoverTime.
                            String coverPath = path.replace(".mp4", ".jpg");
                            Bitmap bitmap = getBitmapByTime(path, mSelectedCoverTime);
                            // A failure writing the cover is only logged, and the result is still
                            // returned with the cover path.
                            try {
                                BitmapUtils.writeBitmapToFile(bitmap, new File(coverPath), 100, true);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Results go back on the activity's own launch intent. video_path is
                            // resolved from the MediaStore Uri, not from the editor's output path.
                            Intent intent = activity.getIntent();
                            intent.putExtra("cover_path", coverPath);
                            intent.putExtra("video_path", Uri2PathUtils.getRealPathFromURI(mContext, outUri));
                            activity.setResult(Activity.RESULT_OK, intent);
                            activity.finish();

                            editView.dismissProgress();
                        } else {
                            showSaveError(activity, "文件创建失败");
                        }
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        showSaveError(activity, "文件创建失败");
                    }
                } else {
                    showSaveError(activity, "文件uri创建失败");
                }
            }

            @Override
            public void onSaveVideoFailed(final int errorCode) {
                // Save failure and cancel each dismiss the progress, then toast on the UI thread,
                // in the same way as showSaveError.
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
        editView.showProgress("合成中...");
        mEditor.save();
    }

    @Override
    public void deleteVideo() {
        // do nothing
    }

    @Override
    public void onDestroy() {
        // do nothing
    }

    @Override
    public void onResume() {
        // The null check lets these lifecycle hooks run before initEditor. Resume restarts
        // playback with startPlayback, and pause stops it with stopPlayback rather than pausing.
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

    /**
     * Shared failure path of the save listener. It dismisses the progress and posts the message
     * with runOnUiThread.
     */
    private void showSaveError(final Activity activity, final String msg) {
        editView.dismissProgress();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Decodes the frame at time (ms) from videoPath into a Bitmap, at the video's full width and
     * height. nextStep passes the saved output, not the source file.
     */
    private Bitmap getBitmapByTime(String videoPath, long time) {
        PLMediaFile mediaFile = new PLMediaFile(videoPath);
        PLVideoFrame finalFrame = mediaFile.getVideoFrameByTime(time, false, mediaFile.getVideoWidth(),
                mediaFile.getVideoHeight());
        Bitmap mBitmap = finalFrame.toBitmap();
        return mBitmap;
    }
}
