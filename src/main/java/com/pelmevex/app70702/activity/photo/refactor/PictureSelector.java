/*
 * Runs one shared selection session for photos and videos. Callers get the single instance through
 * create(), which resets the options, then chain setters to configure it, then call forResult to
 * open the picker screen, the camera or the picture editor. Items in selectFiles are later passed
 * through commitAndCallBack. It measures each item, then optionally compresses and uploads it with
 * a fetched token on RxJava io threads, and counts finished items on the main thread. When all
 * items are counted, lastSuccess closes the selection screens and hands selectFiles to the stored
 * result listener. All state lives on the singleton, so a new create() replaces the previous
 * session's listener and lists.
 */
package com.pelmevex.app70702.activity.photo.refactor;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Pair;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.pelmevex.app70702.MyApplication;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.photo.NewCropImageActivity;
import com.pelmevex.app70702.activity.photo.editpic.EditPicActivity;
import com.pelmevex.app70702.activity.publish.edit.video.NewPublishEditVideoActivity;
import config.AppConfig;
import com.pelmevex.app70702.entity.ProgressLogManager;
import com.pelmevex.app70702.entity.common.FileResponse;
import com.cyrofen.base.entity.js.JsUploadOptions;
import com.cyrofen.base.entity.photo.FileEntity;
import com.pelmevex.app70702.newforum.callback.GetDataListener;
import com.pelmevex.app70702.util.AndroidLogSaveManager;
import com.pelmevex.app70702.util.BaseSettingUtils;
import com.pelmevex.app70702.util.UploadManagerUtils;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.cyrofen.base.uploadtoken.Position;
import com.cyrofen.base.uploadtoken.QiNiuToken;
import com.cyrofen.base.uploadtoken.QiNiuTokenProvider;
import com.cyrofen.base.uploadtoken.SpaceType;
import com.cyrofen.base.uploadtoken.TokenMineType;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.qiniu.pili.droid.shortvideo.PLMediaFile;
import com.qiniu.pili.droid.shortvideo.PLShortVideoTranscoder;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;
import com.wangjing.dbhelper.utils.UserDataUtils;
import com.wangjing.utilslibrary.ApplicationUtils;
import com.wangjing.utilslibrary.FastClickUtils;
import com.wangjing.utilslibrary.HandlerUtils;
import com.wangjing.utilslibrary.LogUtils;
import com.wangjing.utilslibrary.PermissionPageUtils;
import com.wangjing.utilslibrary.StringUtils;
import com.wangjing.utilslibrary.file.MediaFileUtils;
import com.wangjing.utilslibrary.image.BitmapUtils;
import com.wangjing.utilslibrary.image.ImageCompressNewUtils;
import com.wangjing.utilslibrary.image.ImageCompressUtil;
import com.wangjing.utilslibrary.image.ImageUtils;
import com.wangjing.utilslibrary.image.Size;
import com.wangjing.utilslibrary.video.VideoUtils;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.Unit;

import org.json.JSONObject;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class PictureSelector {
    /**
     * Holder idiom. The JVM initializes INSTANCE once, on the first getInstance call, so every
     * caller shares one selector without explicit locking.
     */
    private static final class InstanceHolder {
        private static final PictureSelector INSTANCE = new PictureSelector();
    }


    /**
     * 最大视频文件的大小
     */
    public long maxVideoSize = 0L;
    /**
     * 图片最大的file大小
     */
    public float maxPicSize = 0.0F;
    /**
     * 需不需要图片辅助压缩
     */
    public boolean needPictureSelectHelpCompress = true;
    /**
     * 统计来源type
     */
    public Position position = Position.FORUM;
    /**
     * 是否有跳转录制页面
     */
    public boolean isGotoRecordPage;

    /**
     * 是否跳转编辑
     */
    public boolean isGotoEditPage;

    /**
     * 标识 等待编辑图片的地址
     */
    public String waitForEditPicPath;
    /**
     * 选择模式：-1 全部，0 只有图片，1 只有视频
     */
    public int choosePicModel;
    /**
     * 是否不要result 只需要一个地址来剪裁
     **/
    public boolean mOnlyForPath;

    /**
     * 是否能够选择的文件数目
     */
    public int photoNum;
    /**
     * 是否显示gif
     */
    public boolean isShowGif;
    /**
     * 是否检测最大时间限制
     */
    public boolean mNeedCheckMaxDuration = true;
    /**
     * 是否显示照相录像
     */
    public boolean isShowTakePhoto = true;
    /**
     * 是否开启选择原图
     */
    public boolean isChooseOriginOpen = true;
    /**
     * 选择结果回调
     */
    public OnResultCallbackListener listener;
    /**
     * 选择的文件
     */
    public List<FileEntity> selectFiles = new ArrayList<>();
    /**
     * 选择的专辑
     */
    public List<FileEntity> folderFiles = new ArrayList<>();
    /**
     * 所有视频
     */
    public List<FileEntity> allVideoFile = new ArrayList<>();
    /**
     * 是否显示照片
     */
    public boolean isShowPhoto = true;
    /**
     * 是否显示录像
     */
    public boolean isShowRecord = false;
    /**
     * 是否显示文件夹
     */
    public boolean isShowAlbum = true;
    /**
     * 是否显示默认照片
     */
    public boolean isShowDefaultPhoto = true;

    /**
     * 是否需要将相册界面的关闭相机弄掉
     */
    public boolean needRecord = true;

    /**
     * 是否需要裁剪
     */
    public boolean isNeedCrop = false;

    /**
     * 是否来自js
     */
    public boolean isFromJs;
    /**
     * js上传选项
     */
    public JsUploadOptions jsUploadOptions;
    /**
     * 是否不选择原图
     */
    public boolean isNotSelectOriginalPic = true;
    /**
     * 是否上传到七牛
     */
    private boolean isNeedUpToQiNiu = false;
    /**
     * 本地录制最大时长
     */
    public int mLocalMaxRecordTime = 0;
    /**
     * 质量
     */
    public int quality = 80;

    /**
     * Stored by setCancelListener and cleared to null by create(). Nothing in this class invokes
     * it.
     */
    public CancelListener cancelListener;

    /**
     * Stores the limit on this instance only. The image compression in commitAndCallBack takes its
     * byte limit from BaseSettingUtils, not from this field.
     */
    public PictureSelector setMaxPicSize(float maxPicSize) {
        this.maxPicSize = maxPicSize;
        return this;
    }

    /**
     * Configures the session from script-supplied options. It marks isFromJs, derives photoNum,
     * passes the upload type to setChoosePicModel, and then sets the camera flags. Call it after
     * create(), because create() resets every one of these fields.
     */
    public PictureSelector setJsUploadOptions(JsUploadOptions jsUploadOptions) {
        isFromJs = true;
        // An upload count of zero or below becomes 1, for example 0 gives 1, -2 gives 1 and 3
        // gives 3.
        this.jsUploadOptions = jsUploadOptions;
        //设置显示张数
        photoNum = jsUploadOptions.getUploadNum() <= 0 ? 1 : jsUploadOptions.getUploadNum();
        //设置选择模式
        setChoosePicModel(jsUploadOptions.getUploadType());
        //设置是否显示相机
        isShowTakePhoto = jsUploadOptions.isShowCamera();
        //设置相机是否能够显示照片和录像
        if (jsUploadOptions.isShowCamera()) {
            setShowTakePhoto(true);
            // Only upload type 0 limits the camera to still photos. Any other type, including -1
            // for everything, enables recording and hides photo capture. This overwrites what
            // setChoosePicModel just set, so type -1 ends with isShowPhoto false and isShowRecord
            // true.
            if (jsUploadOptions.getUploadType() == 0) {
                setShowPhoto(true);
                setShowRecord(false);
            } else {
                setShowRecord(true);
                setShowPhoto(false);
            }
        } else {
            // Without the camera, isShowPhoto and isShowRecord keep the values setChoosePicModel
            // derived from the upload type.
            setShowTakePhoto(false);
        }
        return this;
    }

    /**
     * 是否需要PictureSelectHelp压缩
     *
     * @param needPictureSelectHelpCompress
     * @return
     */
    public PictureSelector setNeedPictureSelectHelpCompress(boolean needPictureSelectHelpCompress) {
        // When this is false and uploading is off, commitAndCallBack still measures the items but
        // skips the progress dialog and the compression pipeline, and goes straight to
        // lastSuccess.
        this.needPictureSelectHelpCompress = needPictureSelectHelpCompress;
        return this;
    }

    /**
     * Unlike create(), this keeps the current options and files. The delayed commit in forResult's
     * edit path relies on that to finish the same session.
     */
    public static PictureSelector getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Resets the shared instance and returns it, so each new selection should start here. Any
     * session still running on the singleton loses its listener and file lists at this point.
     */
    public static PictureSelector create() {
        PictureSelector pictureSelector = getInstance();
        pictureSelector.initDefaultValue();
        return pictureSelector;
    }

    /**
     * 将selector进行初始化
     */
    private void initDefaultValue() {
        // position and needRecord are not reset here, so they carry over from earlier sessions.
        // Some defaults also differ from the field initializers, for example isShowRecord becomes
        // true and quality becomes 100 instead of 80.
        choosePicModel = -1;
        isGotoRecordPage = false;
        isGotoEditPage = false;
        waitForEditPicPath = "";
        mOnlyForPath = false;
        photoNum = 9;
        isShowGif = true;
        mNeedCheckMaxDuration = true;
        isShowTakePhoto = true;
        maxVideoSize = 0;
        isFromJs = false;
        listener = null;
        // Fresh lists are assigned rather than cleared, so a list handed in earlier through
        // setSelectFiles is left as it is for its owner.
        selectFiles = new ArrayList<>();
        folderFiles = new ArrayList<>();
        allVideoFile = new ArrayList<>();
        isShowPhoto = true;
        isShowRecord = true;
        isShowAlbum = true;
        isShowDefaultPhoto = true;
        isNeedCrop = false;
        isNotSelectOriginalPic = true;
        isNeedUpToQiNiu = false;
        needPictureSelectHelpCompress = true;
        cancelListener = null;
        maxPicSize = 0;
        mLocalMaxRecordTime = 0;
        quality = 100;
        isChooseOriginOpen = true;
        jsUploadOptions = null;
    }

    /**
     * @param isShowAll 是否显示照片
     * @return
     */
    public PictureSelector setShowPhoto(boolean isShowAll) {
        isShowPhoto = isShowAll;
        return this;
    }

    public boolean isShowDefaultPhoto() {
        return isShowDefaultPhoto;
    }

    /**
     * @param isShowAll 是否显示默认照片
     * @return
     */
    public PictureSelector setShowDefaultPhoto(boolean isShowAll) {
        isShowDefaultPhoto = isShowAll;
        return this;
    }


    /**
     * @param selectFiles 已选文件
     */
    public PictureSelector setSelectFiles(List<FileEntity> selectFiles) {
        // Keeps the caller's list object itself. commitAndCallBack changes its entries, the edit
        // path in forResult appends to it, and lastSuccess passes this same list to the result
        // listener.
        this.selectFiles = selectFiles;
        return this;
    }


    /**
     * These three checks map choosePicModel values 1, 0 and -1. Any other value makes all three
     * return false.
     */
    public boolean isShowVideoOnly() {
        return choosePicModel == 1;
    }

    public boolean isShowImageOnly() {
        return choosePicModel == 0;
    }

    public boolean isShowAll() {
        return choosePicModel == -1;
    }

    /**
     * 启动相册
     *
     * @param listener 选择结果回调
     */
    public void forResult(OnResultCallbackListener listener) {
        // The listener is stored before the double-click check, so a rejected fast second call
        // still replaces the listener while opening nothing.
        this.listener = listener;
        if (FastClickUtils.isFastDoubleClick()) {
            return;
        }
        // isGotoRecordPage takes precedence over isGotoEditPage. The picker screen opens only when
        // neither flag is set.
        if (isGotoRecordPage) {
            //跳转相机录制
            goToCameraActivity(ApplicationUtils.getTopActivity());
        } else if (isGotoEditPage) {
            //跳转编辑
            if (!StringUtils.isEmpty(waitForEditPicPath)) {
                // Opens the editor only when waitForEditPicPath is non-empty, otherwise nothing
                // happens and the listener is never called. The saved edit is appended as an image
                // and committed 500 ms later on the handler. The commit listener is empty because
                // the result reaches the caller through lastSuccess and the stored listener.
                EditPicActivity.Companion.navToActivity(ApplicationUtils.getTopActivity(), waitForEditPicPath, new GetDataListener<String>() {
                    @Override
                    public void getData(String saveEditPicPath) {
                        FileEntity fileEntity = new FileEntity();
                        fileEntity.setPath(saveEditPicPath);
                        fileEntity.setType(0);//只能是图片
                        selectFiles.add(fileEntity);
                        HandlerUtils.getInstance().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                PictureSelector.getInstance().commitAndCallBack(new CommitResultListener() {
                                    @Override
                                    public void onSuccess() {

                                    }
                                });
                            }
                        }, 500);
                    }
                });
            }
        } else {
            // Starts the picker from whatever activity is on top, as a plain start. The selection
            // reaches the caller only through the stored listener when lastSuccess runs, not as an
            // activity result.
            Intent intent = new Intent(ApplicationUtils.getTopActivity(), NewPhotoActivity.class);
            ApplicationUtils.getTopActivity().startActivity(intent);
        }
    }


    /**
     * 设置取消监听
     *
     * @param cancelListener 监听器
     * @return
     */
    public PictureSelector setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    /**
     * Callback type stored through setCancelListener. This class keeps it but never calls it.
     */
    public interface CancelListener {
        void cancel();
    }

    /**
     * Notified by lastSuccess before the selection screens are closed and before the result
     * listener receives the files.
     */
    public interface CommitResultListener {
        void onSuccess();
    }

    /**
     * @param commitResultListener 提交成功返回
     */
    @SuppressLint("CheckResult")
    public void commitAndCallBack(CommitResultListener commitResultListener) {
        /**
         * 只有一张裁剪图片且不上传七牛时直接返回
         */
        if (isNeedCrop && selectFiles.size() == 1 && !isNeedUpToQiNiu) {
            commitResultListener.onSuccess();
            lastSuccess(commitResultListener);
            return;
        }
        // Outside the crop shortcut, every item is first measured on the calling thread. Type 0 is
        // treated as an image and type 2 as a video, and items of other types pass through this
        // loop unchanged.
        for (FileEntity fileEntity : selectFiles) {
            if (fileEntity.getType() == 0) {
                // These sizes come from the file at getPath, before any processing. The pipeline
                // branches below measure again from their compressed or cropped output and replace
                // these values.
                Size rotationImageSize = ImageUtils.getRotationImageSize(fileEntity.getPath());
                //设置图片文件的宽高
                fileEntity.setWidth(rotationImageSize.getWidth());
                fileEntity.setHeight(rotationImageSize.getHeight());
            }
            if (fileEntity.getType() == 2) {
                try {
                    File file = new File(fileEntity.getPath());
                    // A video whose file is missing is skipped without error and keeps whatever
                    // width and height it already had.
                    if (file.exists()) {
                        Pair<Integer, Integer> pair = VideoUtils.getVideoSize(fileEntity.getPath());
                        fileEntity.setWidth(pair.first);
                        fileEntity.setHeight(pair.second);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A video that can't be measured leaves this loop with width and height of 0.
                    fileEntity.setWidth((int) 0.0f);
                    fileEntity.setHeight((int) 0.0f);
                }
                // A cover is made only when none is set. The frame returned by VideoUtils.getCover
                // is written at quality 100 to a jpg in the cover cache folder, named with the
                // current time in milliseconds. If writing fails, the cover stays empty and the
                // item is still committed.
                if (StringUtils.isEmpty(fileEntity.getCoverImage())) {
                    String coverPath = AppConfig.VIDEO_COVER_CACHE_FOLDER + System.currentTimeMillis() + ".jpg";
                    final Bitmap bitmap = VideoUtils.getCover(fileEntity.getPath());//获取第一帧图片
                    try {
                        BitmapUtils.writeBitmapToFile(bitmap, new File(coverPath), 100, true);
                        fileEntity.setCoverImage(coverPath);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Duration is re-read from the source path on every commit, even when the cover
                // and size were already known.
                fileEntity.setDuration(VideoUtils.getDuration(fileEntity.getPath()));
            }
        }
        // This early flag matters only when the pipeline is skipped. When the pipeline runs, the
        // final onNext sets needOrignal again for every item.
        if (!isNotSelectOriginalPic) {
            for (FileEntity fileEntity : selectFiles) {
                fileEntity.setNeedOrignal(true);
            }
        }
        // The asynchronous pipeline runs when uploading is wanted or helper compression is on. The
        // dialog cannot be cancelled by the user and is dismissed only by the final onNext or by
        // onError.
        if (isNeedUpToQiNiu || needPictureSelectHelpCompress) {
            Activity context = ApplicationUtils.getTopActivity();
            ProgressDialog mProgressDialog = new ProgressDialog(context);
            mProgressDialog.setMessage("正在加载...");
            mProgressDialog.setCancelable(false);
            mProgressDialog.show();
            final int uploadFileSize = selectFiles.size(); //上传文件数
            // Shared instance counter, reset at the start of each commit. The final onNext
            // compares it with selectFiles.size(), so with three files the work finishes on the
            // third onNext.
            hasDealFileSize = 0;
            Flowable.create(new FlowableOnSubscribe<QiNiuToken>() {
                @Override
                public void subscribe(FlowableEmitter<QiNiuToken> emitter) throws Exception {
                    // Emits a single token. With uploading on, it is requested for the public
                    // space with both image and video types and the current position, and a failed
                    // request becomes onError. Otherwise a token with empty fields is emitted so
                    // the same chain can run local compression only.
                    if (isNeedUpToQiNiu) {
                        // 接口方式获取uploadToken
                        QiNiuTokenProvider.INSTANCE.getToken(SpaceType.PUBLIC, position, new TokenMineType[]{TokenMineType.IMG, TokenMineType.VIDEO}, qiNiuToken -> {
                            emitter.onNext(qiNiuToken);
                            return Unit.INSTANCE;
                        }, throwable -> {
                            emitter.onError(new Exception("uploadToken获取失败"));
                            return Unit.INSTANCE;
                        });
                    } else {
                        emitter.onNext(new QiNiuToken("", "", "", 0, ""));
                    }
                }
            }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io()).flatMap(new Function<QiNiuToken, Publisher<FileEntity>>() {
                @Override
                public Publisher<FileEntity> apply(QiNiuToken qiNiuToken) throws Exception {
                    // Gives type 2 items the video token and every other item the image token. The
                    // list is then fanned out so each item gets its own processing stream.
                    for (FileEntity fileEntity : selectFiles) {
                        if (fileEntity.getType() == 2) {
                            fileEntity.setToken(qiNiuToken.getVideo());
                        } else {
                            fileEntity.setToken(qiNiuToken.getImg());
                        }
                    }
                    return Flowable.fromIterable(selectFiles);
                }
            }).flatMap(new Function<FileEntity, Publisher<FileEntity>>() {
                @Override
                public Publisher<FileEntity> apply(FileEntity fileEntity) throws Exception {
                    // For types 0 and 2, every branch below ends in one signal for the item. That
                    // signal is a direct onNext, onNext or onError from uploadFile, or one of
                    // those from compressVideo's transcoder callbacks.
                    return Flowable.create(new FlowableOnSubscribe<FileEntity>() {
                        @Override
                        public void subscribe(FlowableEmitter<FileEntity> emitter) throws Exception {
                            //处理图片和视频
                            LogUtils.e("DebugWJ", "当前线程" + Thread.currentThread().getName());
                            if (fileEntity.getType() == 0) {
                                // Images are compressed unless originals were chosen or cropping
                                // is on. An item that already has a compress path skips
                                // compression, and one that already has a url key skips upload, so
                                // committing the same list again reuses earlier results.
                                if (isNotSelectOriginalPic && !isNeedCrop) {
                                    //开启压缩
                                    if (StringUtils.isEmpty(fileEntity.getCompressPath())) {
                                        AndroidLogSaveManager.getInstance().writePublishLog("未选择原图，图片开始压缩==> " + fileEntity.getPath());
                                        // The size cap is the settings value times 1024*1024, for
                                        // example 2 gives 2097152 bytes, and the int cast drops
                                        // any fraction. Quality comes from the quality field, and
                                        // the final argument is false here and true in the
                                        // original-image branch.
                                        String compressPath = ImageCompressNewUtils.compressImageNew(
                                                fileEntity.getPath(),
                                                AppConfig.TEMP,
                                                quality,
                                                (int) (BaseSettingUtils.getInstance().getMaxPicSize() * 1024 * 1024),
                                                false);
                                        AndroidLogSaveManager.getInstance().writePublishLog("图片压缩完成==> " + compressPath);
                                        fileEntity.setCompressPath(compressPath);
                                        // Re-measured from the compressed file, because
                                        // compression can change the pixel size. This replaces the
                                        // size set before the pipeline started.
                                        Size size = ImageUtils.getRotationImageSize(compressPath);
                                        //设置图片文件的宽高
                                        fileEntity.setWidth(size.getWidth());
                                        fileEntity.setHeight(size.getHeight());
                                        if (isNeedUpToQiNiu) {
                                            // A non-empty url key means an earlier commit already
                                            // uploaded this item, so it is passed on without a
                                            // second upload.
                                            if (StringUtils.isEmpty(fileEntity.getUrlKey())) {
                                                uploadFile(UploadManagerUtils.getInstance().getUploadManager(), fileEntity.getToken(), fileEntity.getCompressPath(), fileEntity, emitter);
                                            } else {
                                                emitter.onNext(fileEntity);
                                            }
                                        } else {
                                            emitter.onNext(fileEntity);
                                        }

                                    } else {
                                        // A compress path left from an earlier run is reused as it
                                        // is, and that file is what gets uploaded.
                                        if (isNeedUpToQiNiu) {
                                            if (StringUtils.isEmpty(fileEntity.getUrlKey())) {
                                                uploadFile(UploadManagerUtils.getInstance().getUploadManager(), fileEntity.getToken(), fileEntity.getCompressPath(), fileEntity, emitter);
                                            } else {
                                                emitter.onNext(fileEntity);
                                            }
                                        } else {
                                            emitter.onNext(fileEntity);
                                        }
                                    }
                                } else if (isNeedCrop) {
                                    // Reached only with cropping on. The crop path must already be
                                    // set on the entity, and that file is measured and uploaded
                                    // instead of the source image.
                                    Size size = ImageUtils.getRotationImageSize(fileEntity.getCropPath());
                                    //设置图片文件的宽高
                                    fileEntity.setWidth(size.getWidth());
                                    fileEntity.setHeight(size.getHeight());
                                    if (isNeedUpToQiNiu) {
                                        if (StringUtils.isEmpty(fileEntity.getUrlKey())) {
                                            uploadFile(UploadManagerUtils.getInstance().getUploadManager(), fileEntity.getToken(), fileEntity.getCropPath(), fileEntity, emitter);
                                        } else {
                                            emitter.onNext(fileEntity);
                                        }
                                    } else {
                                        emitter.onNext(fileEntity);
                                    }
                                } else {//原图
                                    // Original images still go through the compressor, at quality
                                    // 100 and with the size cap. The compressor's output, not the
                                    // raw path, becomes the compress path and the uploaded file.
                                    AndroidLogSaveManager.getInstance().writePublishLog("选择了原图，图片不压缩,质量100==> " + fileEntity.getPath());
                                    String compressPath = ImageCompressNewUtils.compressImageNew(
                                            fileEntity.getPath(),
                                            AppConfig.TEMP,
                                            100,
                                            (int) (BaseSettingUtils.getInstance().getMaxPicSize() * 1024 * 1024),
                                            true);
                                    AndroidLogSaveManager.getInstance().writePublishLog("图片压缩完成==> " + compressPath);
                                    LogUtils.e("地址" + compressPath);
                                    fileEntity.setCompressPath(compressPath);
                                    Size size = ImageUtils.getRotationImageSize(compressPath);
                                    //设置图片文件的宽高
                                    fileEntity.setWidth(size.getWidth());
                                    fileEntity.setHeight(size.getHeight());
                                    if (isNeedUpToQiNiu) {
                                        if (StringUtils.isEmpty(fileEntity.getUrlKey())) {
                                            uploadFile(UploadManagerUtils.getInstance().getUploadManager(), fileEntity.getToken(), fileEntity.getCompressPath(), fileEntity, emitter);
                                        } else {
                                            emitter.onNext(fileEntity);
                                        }
                                    } else {
                                        emitter.onNext(fileEntity);
                                    }
                                }
                            }
                            if (fileEntity.getType() == 2) {
                                // With originals off, a video is transcoded only when VideoUtils
                                // reports that it needs compression. With originals on, it is
                                // always transcoded at its source size and bitrate, whether or not
                                // a compress path exists.
                                if (isNotSelectOriginalPic) {
                                    //开启压缩
                                    if (StringUtils.isEmpty(fileEntity.getCompressPath())) {
                                        if (VideoUtils.isVideoNeedCompress(fileEntity.getPath())) {
                                            AndroidLogSaveManager.getInstance().writePublishLog("视频开始压缩==> " + fileEntity.getPath());
                                            compressVideo(emitter, fileEntity, false);
                                        } else {
                                            AndroidLogSaveManager.getInstance().writePublishLog("视频不需要压缩==> " + fileEntity.getPath());
                                            // Using the source path as the compress path marks the
                                            // video as processed, so a later commit goes straight
                                            // to the upload check.
                                            fileEntity.setCompressPath(fileEntity.getPath());
                                            Pair<Integer, Integer> pair = VideoUtils.getVideoSize(fileEntity.getCompressPath());
                                            //设置视频文件的宽高
                                            fileEntity.setWidth(pair.first);
                                            fileEntity.setHeight(pair.second);
                                            if (isNeedUpToQiNiu) {
                                                if (StringUtils.isEmpty(fileEntity.getUrlKey())) {
                                                    uploadFile(UploadManagerUtils.getInstance().getUploadManager(), fileEntity.getToken(), fileEntity.getCompressPath(), fileEntity, emitter);
                                                } else {
                                                    emitter.onNext(fileEntity);
                                                }
                                            } else {
                                                emitter.onNext(fileEntity);
                                            }
                                        }
                                    } else {
                                        if (isNeedUpToQiNiu) {
                                            if (StringUtils.isEmpty(fileEntity.getUrlKey())) {
                                                uploadFile(UploadManagerUtils.getInstance().getUploadManager(), fileEntity.getToken(), fileEntity.getCompressPath(), fileEntity, emitter);
                                            } else {
                                                emitter.onNext(fileEntity);
                                            }
                                        } else {
                                            emitter.onNext(fileEntity);
                                        }
                                    }
                                } else {
                                    AndroidLogSaveManager.getInstance().writePublishLog("视频开始压缩2==> " + fileEntity.getPath());
                                    compressVideo(emitter, fileEntity, true);
                                }
                            }
                        }
                    }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io());

                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<FileEntity>() {
                @Override
                public void onSubscribe(Subscription s) {
                    // Requests Integer.MAX_VALUE items up front, so each item is delivered as soon
                    // as it is ready.
                    s.request(Integer.MAX_VALUE);
                }

                @Override
                public void onNext(FileEntity mFileEntity) {
                    //有一个处理完了
                    hasDealFileSize++;
                    AndroidLogSaveManager.getInstance().writePublishLog("图片/视频处理成功==> onNext");
                    // Only the onNext that brings the count to the current list size finishes the
                    // commit. needQiNiuKey then copies isNeedUpToQiNiu, and needOrignal becomes
                    // the opposite of isNotSelectOriginalPic, before the dialog closes and
                    // lastSuccess delivers the list.
                    if (hasDealFileSize == selectFiles.size()) {
                        LogUtils.e("处理视频图片成功" + mFileEntity.toString());
                        for (FileEntity fileEntity : selectFiles) {
                            if (isNeedUpToQiNiu) {
                                fileEntity.setNeedQiNiuKey(true);
                            } else {
                                fileEntity.setNeedQiNiuKey(false);
                            }
                            if (isNotSelectOriginalPic) {
                                fileEntity.setNeedOrignal(false);
                            } else {
                                fileEntity.setNeedOrignal(true);
                            }
                        }
                        mProgressDialog.dismiss();
                        lastSuccess(commitResultListener);
                    }
                }

                @Override
                public void onError(Throwable t) {
                    // An error ends the chain, so no later onNext arrives and lastSuccess is not
                    // called for this commit. The toast shows the exception message, for example
                    // from uploadFile or compressVideo, using the activity captured when the
                    // dialog was shown.
                    hasDealFileSize++;
                    mProgressDialog.dismiss();
                    Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onComplete() {

                }
            });
        } else {
            lastSuccess(commitResultListener);
        }
    }

    /**
     * Transcodes to an mp4 in the local video folder, named with the current milliseconds, and
     * reports through the item's emitter. With isNeedOriginal the source width, height and bitrate
     * are kept. Otherwise VideoUtils derives the size from the source dimensions with 960 as its
     * limit argument, and derives the bitrate from the source bitrate.
     */
    private void compressVideo(FlowableEmitter<FileEntity> emitter, FileEntity fileEntity, boolean isNeedOriginal) {
        String targetFilePath = AppConfig.VIDEO_LOCAL_FOLDER + "crop_comp" + System.currentTimeMillis() + ".mp4";
        final PLShortVideoTranscoder transcoder = new PLShortVideoTranscoder(MyApplication.mContext, fileEntity.getPath(), targetFilePath);
        final PLMediaFile plMediaFile = new PLMediaFile(fileEntity.getPath());
        Pair<Integer, Integer> wh;
        final int targetBitrate;
        if (isNeedOriginal) {
            wh = new Pair<>(transcoder.getSrcWidth(), transcoder.getSrcHeight());
            targetBitrate = transcoder.getSrcBitrate();
        } else {
            wh = VideoUtils.getTargetPublishVideoSize(plMediaFile.getVideoWidth(), plMediaFile.getVideoHeight(), 960);
            targetBitrate = VideoUtils.getTargetBitrate(plMediaFile.getVideoBitrate());
        }
        LogUtils.d("targetWidth--->" + wh.first + "targetHeight--->" + wh.second + "targetBitrate" + targetBitrate);
        ProgressLogManager progressLogManager = new ProgressLogManager();
        transcoder.transcode(
                wh.first,  //  输出视频的目标宽度
                wh.second, //  输出视频的目标高度
                targetBitrate,  //  输出视频的目标码率
                new PLVideoSaveListener() {
                    @Override
                    public void onSaveVideoSuccess(String s) {
                        //压缩目录加入.nomedia文件
                        MediaFileUtils.createNoMediaFile(AppConfig.VIDEO_LOCAL_FOLDER);
                        fileEntity.setCompressPath(targetFilePath);
                        Pair<Integer, Integer> pair = VideoUtils.getVideoSize(fileEntity.getCompressPath());
                        //设置视频文件的宽高
                        fileEntity.setWidth(pair.first);
                        fileEntity.setHeight(pair.second);
                        if (isNeedUpToQiNiu) {
                            if (StringUtils.isEmpty(fileEntity.getUrlKey())) {
                                uploadFile(UploadManagerUtils.getInstance().getUploadManager(), fileEntity.getToken(), fileEntity.getCompressPath(), fileEntity, emitter);
                            } else {
                                emitter.onNext(fileEntity);
                            }
                        } else {
                            emitter.onNext(fileEntity);
                        }
                        progressLogManager.uploadProgessLog("");
                    }

                    @Override
                    public void onSaveVideoFailed(int i) {
                        // Failure and cancellation both raise the same error, which ends the whole
                        // commit through onError.
                        emitter.onError(new Exception("视频压缩出错"));
                        progressLogManager.uploadProgessLog("onSaveVideoFailed视频压缩出错");
                    }

                    @Override
                    public void onSaveVideoCanceled() {
                        emitter.onError(new Exception("视频压缩出错"));
                        progressLogManager.uploadProgessLog("onSaveVideoCanceled视频压缩出错");
                    }

                    @Override
                    public void onProgressUpdate(float percentage) {
                        // Progress is logged with first argument 1 and third argument 0 during
                        // transcoding. uploadFile logs with third argument 1, and each
                        // ProgressLogManager is flushed by uploadProgessLog on success or failure.
                        progressLogManager.addProgressEntity(1, fileEntity.getPath(), 0, percentage);
                    }
                });
    }


    /**
     * 处理选择最后结果
     */
    private void lastSuccess(CommitResultListener commitResultListener) {
        // Order matters: the commit listener runs first, then the selection screens are closed,
        // then the stored listener receives selectFiles. listener is used without a null check, so
        // it must have been set through forResult.
        commitResultListener.onSuccess();
        // 关闭选择流程中的界面
        ApplicationUtils.killActivity(NewPhotoActivity.class);
        ApplicationUtils.killActivity(NewCameraActivity.class);
        ApplicationUtils.killActivity(NewViewVideoActivity.class);
        ApplicationUtils.killActivity(NewPublishEditPhotoActivity.class);
        ApplicationUtils.killActivity(NewPublishEditVideoActivity.class);
        ApplicationUtils.killActivity(NewFilePhotoSeeSelectedActivity.class);
        ApplicationUtils.killActivity(NewViewVideoActivity.class);
        ApplicationUtils.killActivity(NewEditVideoActivity.class);
        ApplicationUtils.killActivity(NewCropImageActivity.class);
        ApplicationUtils.killActivity(NewEditPicListActivity.class);
        listener.onResult(selectFiles);
    }

    @SuppressLint("SimpleDateFormat")
    private void uploadFile(UploadManager uploadManager, String token, String localPhotoPath, FileEntity fileEntity, FlowableEmitter<FileEntity> emitter) {
        // The remote key is the date as yyyyMMdd, the user id and the current milliseconds, joined
        // by underscores, plus an extension. That extension is .gif for gif paths and otherwise
        // whatever ImageCompressUtil.ImageType returns for the path.
        String name;
        String mDate = new SimpleDateFormat("yyyyMMdd").format(new Date());
        if (localPhotoPath.endsWith(".gif")) {
            name = mDate + "_" + UserDataUtils.getInstance().getUid() + "_" + System.currentTimeMillis() + ".gif";
        } else {
            name = mDate + "_" + UserDataUtils.getInstance().getUid() + "_" + System.currentTimeMillis() + ImageCompressUtil.ImageType(localPhotoPath);
        }
        // Runs after the gif or image choice and overrides it, so any path ending in mp4 gets a
        // key ending in .mp4.
        if (localPhotoPath.endsWith("mp4")) {
            name = mDate + "_" + UserDataUtils.getInstance().getUid() + "_" + System.currentTimeMillis() + ".mp4";
        }
        final String finalFileServiceName = name;
        ProgressLogManager progressLogManager = new ProgressLogManager();
        // The completion handler emits onNext or onError on this item's emitter, so the pipeline
        // counts the item only after its upload ends.
        uploadManager.put(new File(localPhotoPath), name, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                if (info.isOK()) {
                    // The url key is the response's name field, falling back to the requested key
                    // when the response has none. Setting it also makes a later commit skip
                    // uploading this item.
                    fileEntity.setUrlKey(response.optString("name", key));
                    JSONObject jsonObject = info.response;
                    FileResponse fileResponse = new FileResponse();
                    try {
                        fileResponse.w = jsonObject.optInt("w");
                        fileResponse.h = jsonObject.optInt("h");
                        fileResponse.name = jsonObject.optString("name");
                        fileResponse.host = jsonObject.optString("host");
                        fileResponse.poster = jsonObject.optString("poster");
                        fileResponse.hash = jsonObject.optString("hash");
                        fileResponse.size = jsonObject.optString("size");
                        // thumb is read only when originals were chosen or the edit route is
                        // active. Otherwise thumbnail is not set here.
                        if (!isNotSelectOriginalPic) {
                            fileResponse.thumbnail = jsonObject.optString("thumb");
                        }
                        if (isGotoEditPage) {
                            fileResponse.thumbnail = jsonObject.optString("thumb");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    fileEntity.setFileResponse(fileResponse);
                    emitter.onNext(fileEntity);
                    progressLogManager.uploadProgessLog("");
                } else {
                    // A failed upload fails the whole commit through onError. The key and the
                    // response info are written to the upload log for diagnosis.
                    emitter.onError(new Exception("文件上传失败"));
                    AndroidLogSaveManager.getInstance().writeQiNiuLog("key\n" + finalFileServiceName + "ResponseInfo\n" + info.toString());
                    progressLogManager.uploadProgessLog(info.toString());
                }
            }
        }, new UploadOptions(null, null, false,
                new UpProgressHandler() {
                    // Logs upload progress with first argument 0 for images and 1 for every other
                    // type, and 1 as the third argument.
                    @Override
                    public void progress(String key, double percent) {
                        if (fileEntity.getType() == 0) {
                            progressLogManager.addProgressEntity(0, localPhotoPath, 1, (float) percent);
                        } else {
                            progressLogManager.addProgressEntity(1, localPhotoPath, 1, (float) percent);
                        }
                    }
                }, null));
    }

    public void goToCameraActivity(Activity activity) {
        // Audio permission is requested only when recording can be shown. With everything granted,
        // the camera opens at once. Otherwise an explanation dialog appears first, and the system
        // request is made only after the user confirms.
        String[] permissions;
        if (isShowRecord) {
            permissions = new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
        } else {
            permissions = new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
        }

        if (XXPermissions.isGranted(activity, permissions)) {
            // killActivity is called for the camera screen before starting a new one, and the
            // screen slides in from the bottom.
            ApplicationUtils.killActivity(NewCameraActivity.class);
            Intent intent = new Intent(activity, NewCameraActivity.class);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.slide_in_bottom,
                    R.anim.anim_empty);
        } else {
            String message;
            if (isShowRecord) {
                message = "申请相机，录音和存储权限，用于照片和视频的拍摄";
            } else {
                message = "申请相机,存储权限，用于照片拍摄";
            }

            final Custom2btnDialog dialog = new Custom2btnDialog(activity);
            dialog.showInfo(message, "确定", "取消");
            dialog.getContentTextView().setTextColor(ContextCompat.getColor(activity, R.color.black));
            dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.getOkButton().setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    XXPermissions.with(activity)
                            .permission(permissions)
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    // The camera opens only when all requested permissions were
                                    // granted. A partial grant opens nothing in this callback.
                                    if (all) {
                                        ApplicationUtils.killActivity(NewCameraActivity.class);
                                        Intent intent = new Intent(activity, NewCameraActivity.class);
                                        activity.startActivity(intent);
                                        activity.overridePendingTransition(R.anim.slide_in_bottom,
                                                R.anim.anim_empty);
                                    }
                                }
                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    // Picks the settings prompt by what is still missing. In
                                    // record mode, camera and audio both missing, or only audio
                                    // missing, each get a message, and camera plus audio granted
                                    // falls to the generic one. Without recording, a granted
                                    // camera gives the generic message. Any other case keeps the
                                    // default camera message.
                                    String message = "当前状态无法拍摄，请先开启相机权限";
                                    if (isShowRecord) {
                                        if (!XXPermissions.isGranted(activity, Manifest.permission.CAMERA) && !XXPermissions.isGranted(activity, Manifest.permission.RECORD_AUDIO)) {
                                            message = "当前状态无法拍摄，请先开启相机和录音权限";
                                        } else {
                                            if (XXPermissions.isGranted(activity, Manifest.permission.CAMERA)) {
                                                if (!XXPermissions.isGranted(activity, Manifest.permission.RECORD_AUDIO)) {
                                                    message = "当前状态无法拍摄，请先开启录音权限";
                                                } else {
                                                    message = "当前状态无法拍摄，请先开启相关权限";
                                                }
                                            }
                                        }
                                    } else{
                                        if (XXPermissions.isGranted(activity, Manifest.permission.CAMERA)) {
                                            message = "当前状态无法拍摄，请先开启相关权限";
                                        }
                                    }
                                    showJumpPermission(activity, message);
                                }
                            });
                }
            });
        }
    }

    /**
     * The dialog cannot be dismissed by tapping outside. Its confirm button opens the permission
     * settings page, and this method does not recheck permissions afterwards.
     */
    private void showJumpPermission(Activity activity, String message) {
        final Custom2btnDialog custom2btnDialog = new Custom2btnDialog(activity);
        custom2btnDialog.setCancelable(false);
        custom2btnDialog.showInfo(message, "去设置", "取消");
        custom2btnDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionPageUtils permissionPageUtils = new PermissionPageUtils(activity);
                permissionPageUtils.jumpPermissionPage();
                custom2btnDialog.dismiss();
            }
        });
        custom2btnDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                custom2btnDialog.dismiss();
            }
        });
    }

    public int getmLocalMaxRecordTime() {
        return mLocalMaxRecordTime;
    }

    public PictureSelector setmLocalMaxRecordTime(int mLocalMaxRecordTime) {
        this.mLocalMaxRecordTime = mLocalMaxRecordTime;
        return this;
    }

    public boolean isNotSelectOriginalPic() {
        return isNotSelectOriginalPic;
    }

    public PictureSelector setNeedCompress(boolean needCompress) {
        // true means images are compressed and items are marked as not original. false keeps
        // originals: images are re-encoded at quality 100 and videos are transcoded at source size
        // and bitrate.
        isNotSelectOriginalPic = needCompress;
        return this;
    }

    public PictureSelector setShowTakePhoto(boolean showTakePhoto) {
        isShowTakePhoto = showTakePhoto;
        return this;
    }

    /**
     * Counter for the running commit, reset to 0 when the pipeline starts. It is increased in both
     * onNext and onError of that commit's subscriber.
     */
    int hasDealFileSize = 0;

    /**
     * Also derives the camera flags. Mode 0 turns recording off and photo on, mode 1 turns photo
     * off and recording on, and -1 turns both on. Call setShowRecord or setShowPhoto afterwards to
     * override these values.
     */
    public PictureSelector setChoosePicModel(int choosePicModel) {
        this.choosePicModel = choosePicModel;
        if (choosePicModel == 0) {
            isShowRecord = false;
        } else {
            isShowRecord = true;
        }
        if (choosePicModel == 1) {
            isShowPhoto = false;
        } else {
            isShowPhoto = true;
        }
        return this;
    }

    public boolean isNeedCrop() {
        return isNeedCrop;
    }

    public PictureSelector setNeedCrop(boolean needCrop) {
        isNeedCrop = needCrop;
        return this;
    }

    /**
     * Autoboxes the primitive field into a Long.
     */
    public Long getMaxVideoSize() {
        return maxVideoSize;
    }

    /**
     * Unboxes the argument into the primitive field, so passing null throws NullPointerException.
     */
    public PictureSelector setMaxVideoSize(Long maxVideoSize) {
        this.maxVideoSize = maxVideoSize;
        return this;
    }

    /**
     * The only setter that turns uploading on. create() turns it off again but keeps position,
     * which is passed to the token request in commitAndCallBack.
     */
    public PictureSelector setNeedUpToQiNiu(Position positionS) {
        position = positionS;
        isNeedUpToQiNiu = true;
        return this;
    }


    /**
     * @param num 照片选择张数
     * @return
     */
    public PictureSelector setPhotoNum(int num) {
        // No range check here. Only setJsUploadOptions maps counts below 1 to 1.
        photoNum = num;
        return this;
    }

    public PictureSelector setShowRecord(boolean showRecord) {
        isShowRecord = showRecord;
        return this;
    }

    public PictureSelector setShowAlbum(boolean showAlbum) {
        isShowAlbum = showAlbum;
        return this;
    }

    /**
     * Takes precedence over setGotoEditPage when forResult chooses where to go.
     */
    public PictureSelector setGotoRecordPage(boolean gotoRecordPage) {
        isGotoRecordPage = gotoRecordPage;
        return this;
    }

    public boolean isShowAlbum() {
        return isShowAlbum;
    }

    public int getPhotoNum() {
        return photoNum;
    }

    public PictureSelector setQuality(int quality) {
        // Used only by the compressing image branch. Kept originals and video transcoding ignore
        // it.
        this.quality = quality;
        return this;
    }


    /**
     * Only stored. Nothing in this class reads isChooseOriginOpen.
     */
    public PictureSelector setChooseOriginOpen(boolean chooseOriginOpen) {
        isChooseOriginOpen = chooseOriginOpen;
        return this;
    }

    public PictureSelector setGotoEditPage(boolean isGoto) {
        // Besides routing forResult to the editor, this also makes uploadFile read the thumb field
        // from the upload response.
        isGotoEditPage = isGoto;
        return this;
    }

    /**
     * @param waitForEditPicPath 等待编辑的图片地址
     */
    public PictureSelector setWaitForEditPicPath(String waitForEditPicPath) {
        // Must be non-empty, or the edit route in forResult opens nothing.
        this.waitForEditPicPath = waitForEditPicPath;
        return this;
    }

}
