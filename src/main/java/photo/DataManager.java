/*
 * Process-wide holder for one album or camera selection session. A caller configures the singleton
 * through the chainable setters, then start() wraps its callback, empties the selection and opens
 * the album, or the camera when hideAlbum is set and a foreground activity exists. The picker
 * screens read the public option fields and edit selectedFiles directly. finishSelection() copies
 * that list, finishes the picker activities, resets every option and only then delivers the copy.
 * A cancel runs through the wrapped callback, which notifies both listeners and also resets, so
 * options do not carry over into the next session.
 */
package photo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.cyrofen.base.entity.js.JsUploadOptions;
import com.cyrofen.base.entity.photo.FileEntity;
import com.pelmevex.app70702.activity.photo.NewCropImageActivity;
import com.pelmevex.app70702.activity.photo.refactor.NewCameraActivity;
import com.pelmevex.app70702.activity.photo.refactor.NewEditPicListActivity;
import com.pelmevex.app70702.activity.photo.refactor.NewPhotoActivity;
import com.wangjing.utilslibrary.ActivityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The album picker's options and its current selection, shared by the picker screens
 * (NewPhotoActivity, NewEditPicListActivity, NewCropImageActivity, the camera). A caller sets the
 * options, then {@link #start(PhotoSelectCallback)} opens the album (or the camera, when the album
 * is hidden); {@link #finishSelection()} hands the selection to the callback and closes the
 * picker screens. Both the result and a cancel put the options back to their defaults.
 */
public class DataManager {

    /** Select types: images and videos, images only, videos only. */
    public static final int TYPE_ALL = -1;
    public static final int TYPE_IMAGE = 0;
    public static final int TYPE_VIDEO = 1;

    /**
     * One shared instance, so every option is global: two selections cannot run with different
     * settings at the same time.
     */
    private static final DataManager INSTANCE = new DataManager();

    public static DataManager getInstance() {
        return INSTANCE;
    }

    /** Told when the user leaves the picker without a result. */
    public interface CancelListener {
        void cancel();
    }

    /** The files picked so far; the picker screens edit this list in place. */
    public List<FileEntity> selectedFiles = new ArrayList<>();
    /** The videos the album found, for the video viewer. */
    public List<FileEntity> videoFiles = new ArrayList<>();
    /** The callback of the running selection; its cancel() also tells the cancel listener. */
    public PhotoSelectCallback selectCallback;
    public CancelListener cancelListener;
    public JsUploadOptions uploadOptions;

    public int selectType;
    /**
     * maxCount is the only private option, so outside code changes it only through setMaxCount or
     * setJsUploadOptions.
     */
    private int maxCount;
    public boolean showCamera;
    public boolean showGif;
    public long maxVideoSize;
    public boolean singleSelectMode;
    public boolean needCrop;
    /** The "original picture" switch; the album flips it. */
    public boolean isOrigin;
    public boolean showOriginOption;
    /** The album opens on the images (else on the videos, when there are any). */
    public boolean preferImages;
    /** Open the camera instead of the album. */
    public boolean hideAlbum;
    /** Camera mode: -1 photos and videos, 0 photos only. */
    public int cameraMode;
    /** How a video may be picked, see MediaConstants.Publish.VideoMode. */
    public int videoMode;
    public boolean showPublish;
    public String cameraTitle;
    public String videoTitle;
    public String publishTitle;
    /** Why the storage permission is asked, shown with the request. */
    public String permissionTip;

    /**
     * The defaults are applied at construction, so the fields hold valid values before any caller
     * touches them.
     */
    private DataManager() {
        reset();
    }

    /** The options' defaults: images and videos, up to 9, camera and gif shown. */
    public void reset() {
        // New list objects rather than clear(), so any reference taken to the old lists keeps its
        // contents.
        selectedFiles = new ArrayList<>();
        videoFiles = new ArrayList<>();
        // Dropping the callback and the listeners ends the session; later cancel or finish calls
        // find nothing to notify.
        selectCallback = null;
        cancelListener = null;
        uploadOptions = null;
        selectType = TYPE_ALL;
        maxCount = 9;
        showCamera = true;
        showGif = true;
        maxVideoSize = 0;
        singleSelectMode = false;
        needCrop = false;
        isOrigin = false;
        showOriginOption = false;
        preferImages = true;
        hideAlbum = false;
        cameraMode = -1;
        videoMode = 0;
        showPublish = true;
        cameraTitle = null;
        videoTitle = null;
        publishTitle = null;
        permissionTip = "用于选择相册中的图片和视频";
    }

    public DataManager setSelectType(int selectType) {
        this.selectType = selectType;
        return this;
    }

    /**
     * Another name for setSelectType, so media type and select mode are one field; only TYPE_ALL,
     * TYPE_IMAGE and TYPE_VIDEO satisfy the is...() checks.
     */
    public DataManager setMediaType(int mediaType) {
        return setSelectType(mediaType);
    }

    public DataManager setSelectMode(int selectMode) {
        return setSelectType(selectMode);
    }

    public int getMaxCount() {
        return maxCount;
    }

    public DataManager setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public DataManager setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
        return this;
    }

    /**
     * Same field as setShowCamera.
     */
    public DataManager setShowTakePhoto(boolean showTakePhoto) {
        return setShowCamera(showTakePhoto);
    }

    /**
     * Sets single-pick mode directly, independent of maxCount; only setJsUploadOptions derives it
     * from the count.
     */
    public DataManager setSingle(boolean single) {
        this.singleSelectMode = single;
        return this;
    }

    public DataManager setCameraMode(int cameraMode) {
        this.cameraMode = cameraMode;
        return this;
    }

    public DataManager setVideoMode(int videoMode) {
        this.videoMode = videoMode;
        return this;
    }

    /** Whether the album offers the "original picture" switch (MediaConstants.Publish.Origin). */
    public DataManager setOrigin(int origin) {
        // Any value other than SHOW hides the switch; isOrigin itself is left as it is.
        this.showOriginOption = origin == media.MediaConstants.Publish.Origin.SHOW;
        return this;
    }

    public DataManager setHideAlbum(boolean hideAlbum) {
        this.hideAlbum = hideAlbum;
        return this;
    }

    public DataManager setPhotoFirst(boolean photoFirst) {
        this.preferImages = photoFirst;
        return this;
    }

    public DataManager setShowPublish(boolean showPublish) {
        this.showPublish = showPublish;
        return this;
    }

    public DataManager setCameraTitle(String cameraTitle) {
        this.cameraTitle = cameraTitle;
        return this;
    }

    public DataManager setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
        return this;
    }

    public DataManager setPublishTitle(String publishTitle) {
        this.publishTitle = publishTitle;
        return this;
    }

    public DataManager setNeedCrop(boolean needCrop) {
        this.needCrop = needCrop;
        return this;
    }

    public DataManager setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    /**
     * A web page's upload request: how many (at least 1), which type, whether the camera shows;
     * one file makes the album a single-pick one.
     */
    public DataManager setJsUploadOptions(JsUploadOptions options) {
        this.uploadOptions = options;
        // A null options object is stored as it is and leaves every other field unchanged.
        if (options != null) {
            // A count of 0 or less becomes 1: uploadNum -3 gives maxCount 1 and single-pick mode,
            // while uploadNum 5 gives 5 and multi-pick.
            maxCount = options.getUploadNum() <= 0 ? 1 : options.getUploadNum();
            selectType = options.getUploadType();
            showCamera = options.isShowCamera();
            singleSelectMode = maxCount == 1;
        }
        return this;
    }

    public boolean isImageAndVideo() {
        return selectType == TYPE_ALL;
    }

    public boolean isImageOnly() {
        return selectType == TYPE_IMAGE;
    }

    public boolean isVideoOnly() {
        return selectType == TYPE_VIDEO;
    }

    /** Opens the album (or the camera when the album is hidden); the result goes to callback. */
    public void start(final PhotoSelectCallback callback) {
        // Captured now, so the listener set for this session is the one told on cancel, even after
        // reset() or a later setter changes the field.
        final CancelListener onCancel = cancelListener;
        // Each start begins with an empty selection, discarding whatever the previous session
        // left.
        selectedFiles = new ArrayList<>();
        // The wrapper absorbs a null callback and adds the cancel listener and the reset, so one
        // cancel() call notifies both and restores the defaults.
        selectCallback = new PhotoSelectCallback() {
            @Override
            public void onResult(List<FileEntity> files) {
                if (callback != null) {
                    callback.onResult(files);
                }
            }

            @Override
            public void cancel() {
                if (callback != null) {
                    callback.cancel();
                }
                if (onCancel != null) {
                    onCancel.cancel();
                }
                // Reset runs after notifying, so the listeners can still read the options of the
                // session that ended.
                reset();
            }
        };
        // The top activity launches the screens; without one, hideAlbum is ignored and the album
        // opens from the application context.
        Activity top = ActivityUtil.getTopActivity();
        if (hideAlbum && top != null) {
            openCamera(top);
            return;
        }
        Context context = top != null ? top : ActivityUtil.getApplicationContext();
        Intent intent = new Intent(context, NewPhotoActivity.class);
        // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not
        // an activity.
        if (top == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Opens the app's camera screen; what it takes joins the selection. */
    public void openCamera(Activity activity) {
        // An open camera screen is asked to finish before a new one starts.
        ActivityUtil.finishActivity(NewCameraActivity.class);
        activity.startActivity(new Intent(activity, NewCameraActivity.class));
    }

    /** Hands the selection to the callback, closes the picker screens and resets the options. */
    public void finishSelection() {
        // Taken before reset() nulls the field.
        PhotoSelectCallback callback = selectCallback;
        // A copy, so later edits to selectedFiles by a screen that still holds the list never
        // reach the result.
        List<FileEntity> result = new ArrayList<>(selectedFiles);
        ActivityUtil.finishActivity(NewCropImageActivity.class);
        ActivityUtil.finishActivity(NewEditPicListActivity.class);
        ActivityUtil.finishActivity(NewCameraActivity.class);
        ActivityUtil.finishActivity(NewPhotoActivity.class);
        // Reset runs before the callback, so a callback that starts a new selection configures
        // fresh defaults and these are not wiped afterwards.
        reset();
        if (callback != null) {
            callback.onResult(result);
        }
    }
}
