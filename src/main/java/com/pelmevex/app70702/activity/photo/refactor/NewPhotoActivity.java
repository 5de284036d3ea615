/*
 * Lets the user pick images and videos from device storage in a grid, after init has confirmed
 * storage or media permission. A worker thread queries MediaStore and fills imageFiles,
 * videoFiles, allFiles, folderImageMap and folders. It then sends MSG_SCAN_FINISHED, and
 * mainHandler uses that to build the PhotoGridAdapter, the folder popup and the commit button
 * state on the main thread. Options such as maxCount, GIF inclusion, single-select and crop are
 * read from the DataManager singleton. DataManager also holds the selection list that this screen,
 * the adapter and the preview, video and crop screens share. Committing either opens the crop
 * screen or calls DataManager.finishSelection, and leaving calls the select callback's cancel.
 */
package com.pelmevex.app70702.activity.photo.refactor;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app70702.MyApplication;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.photo.FolderPopupWindow;
import com.pelmevex.app70702.activity.photo.NewCropImageActivity;
import com.pelmevex.app70702.entity.photo.FolderBean;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.js.JsUploadOptions;
import com.cyrofen.base.entity.photo.FileEntity;
import com.cyrofen.base.util.ActionRecorder;
import com.pelmevex.app70702.util.PermissionUtil;
import com.cyrofen.base.wedgit.dialog.permission.StoragePermissionDialog;
import com.cyrofen.base.wedgit.slideback.SwipePanel;
import com.wangjing.utilslibrary.ClickUtil;
import com.wangjing.utilslibrary.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import config.AppConfig;
import event.EventOriginImages;
import listener.NoDoubleClickListener;
import photo.DataManager;
import tips.PermissionTipHelper;

/**
 * 图片/视频选择主界面。
 */
public class NewPhotoActivity extends BaseActivity {
    /**
     * Copied from DataManager in initView. In single-select mode its picFormat chooses the MIME
     * filter for scanImages; when it is null, includeGif decides instead.
     */
    private JsUploadOptions uploadOptions;
    @BindView(R.id.iv_show_orginal)
    ImageView iv_show_orginal;
    @BindView(R.id.tv_yulan)
    TextView tv_yulan;
    @BindView(R.id.ll_orginal_pic)
    LinearLayout ll_orginal_pic;
    @BindView(R.id.btn_commit)
    Button btn_commit;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Set to the image count at the end of scanImages and left at 0 when only videos are scanned.
     * updateGridAdapter reads it, together with the list sizes, to decide whether to show the "no
     * images found" toast.
     */
    private int totalImageCount = 0;

    //是否显示照相机默认显示
    private boolean showCamera = true;
    //是否显示gif图片
    private boolean includeGif = true;
    //允许选择视频的最大大小
    private long maxVideoSize = 0;
    /**
     * Message sent to mainHandler with the selected count in arg1; it is turned into button text
     * by setCommitText.
     */
    public static final int CHANGE_NUM = 5678;
    private boolean singleSelectMode = false;
    private GridView gridView;
    /**
     * Sent by the loader thread after its scans return. Handling it on the main thread is where
     * the grid, folder popup and buttons first get filled.
     */
    public static final int MSG_SCAN_FINISHED = 272;
    /**
     * Does no checking itself; mainHandler forwards it as message 1586, which applies the
     * selection limit and opens the camera.
     */
    public static final int MSG_CHECK_PERMISSION = 1567;
    /**
     * Read only by errorHandler, which dismisses the progress dialog, shows a permission toast and
     * finishes.
     */
    public static final int MSG_NO_STORAGE_PERMISSION = 666;
    /**
     * Used twice: as a mainHandler message carrying a FileEntity in obj, and as a request code in
     * onActivityResult.
     */
    public static final int MSG_VIEW_VIDEO = 888;
    /**
     * With RESULT_OK this request code passes the returned Intent on as this activity's result and
     * finishes.
     */
    public static final int REQUEST_CODE_EDIT = 526;
    /**
     * With RESULT_OK this request code resyncs the adapter and buttons from DataManager's
     * selection, then commits unless the extra "should_commit" is false.
     */
    public static final int REQUEST_CODE_PREVIEW = 527;
    public static final int REQUEST_CODE_RESERVED = 131;
    private RelativeLayout bottomLayout;
    private TextView dirNameView;
    public static final int onActivityResult_Select = 6321;
    /**
     * 最多可选择的数量
     */
    private int maxCount;
    /**
     * Created by setupFolderPopup only after the scan finishes. The folder-name click handler
     * shows it as a drop-down anchored to bottomLayout.
     */
    private FolderPopupWindow folderPopup;
    /**
     * Shown by loadMedia before the worker thread starts. It is dismissed by MSG_SCAN_FINISHED or
     * by the error runnables posted from the scan methods.
     */
    private ProgressDialog progressDialog;
    // 图片 MIME 类型（不含 GIF）
    public static String[] IMAGE_MIME_TYPES_NO_GIF = new String[]{
            "image/jpg",
            "image/jpeg",
            "image/png",
            "image/heic",
            "image/heif",
            "image/webp"
    };

    // GIF MIME 类型
    public static String[] GIF_MIME_TYPES = new String[]{"image/gif"};

    // 图片 MIME 类型（含 GIF）
    public static String[] IMAGE_MIME_TYPES = new String[]{
            "image/jpg",
            "image/jpeg",
            "image/png",
            "image/heic",
            "image/heif",
            "image/gif",
            "image/webp"
    };
    /**
     * The no-argument Handler constructor binds to the looper of the thread that builds the
     * activity, which is the main thread. Runnables posted here from the scan thread can therefore
     * touch views and call finish.
     */
    private Handler errorHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only MSG_NO_STORAGE_PERMISSION is acted on. The scan methods post Runnables with the
            // same steps rather than sending this message.
            if (msg.what == MSG_NO_STORAGE_PERMISSION) {
                progressDialog.dismiss();
                Toast.makeText(mContext, "请检查是否拥有读取SD卡权限", Toast.LENGTH_SHORT).show();
                NewPhotoActivity.this.finish();
            }
        }
    };

    private List<String> imagePaths = new ArrayList<String>();
    /**
     * 扫描拿到所有的图片文件夹
     */
    private List<FolderBean> folders = new ArrayList<FolderBean>();
    /**
     * 图片文件
     */
    private List<FileEntity> imageFiles = new ArrayList<>();
    /**
     * 视频文件
     */
    private List<FileEntity> videoFiles = new ArrayList<>();
    /**
     * 图片/视频
     */
    private List<FileEntity> allFiles = new ArrayList<>();
    /**
     * updateGridAdapter replaces this with DataManager's list object. Every adapter built
     * afterwards therefore reads and writes the same selection that DataManager holds.
     */
    private List<FileEntity> selectedFiles = new ArrayList<>();
    /**
     * 主线程消息处理
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Runs on the main looper, so each case may update views directly, even when the
            // message was sent from the loader thread.
            switch (msg.what) {
                case CHANGE_NUM:
                    // The adapter puts the current selection count in arg1, e.g. 3 after a third
                    // item is ticked.
                    int num = msg.arg1;
                    setCommitText(num);
                    break;
                case MSG_CHECK_PERMISSION:
                    // Re-queued rather than handled inline, so it runs after messages already
                    // waiting in the queue.
                    mainHandler.sendEmptyMessage(1586);
                    break;
                case 1586:
                    // 已达到选择上限时提示，否则交给 DataManager 处理
                    if (adapter.getSelectedFiles() != null && adapter.getSelectedFiles().size() > 0) {
                        // The limit applies only when something is selected. With maxCount 9, a
                        // selection of 9 shows the tip and returns without opening the camera,
                        // while 8 falls through to openCamera.
                        if (adapter.getSelectedFiles().size() >= maxCount) {
                            Toast.makeText(mContext, mContext.getResources().getString(R.string.add_image_tips, maxCount + ""), Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    DataManager.getInstance().openCamera(NewPhotoActivity.this);
                    break;
                //点击查看视频
                case MSG_VIEW_VIDEO:
                    Intent intent = new Intent(NewPhotoActivity.this, NewViewVideoActivity.class);
                    // The video viewer reads the list from DataManager, so this activity's
                    // videoFiles is handed over by reference before the viewer starts.
                    DataManager.getInstance().videoFiles = videoFiles;
                    FileEntity fileEntity = (FileEntity) msg.obj;
                    // indexOf compares with equals and gives -1 when the tapped entity is not in
                    // videoFiles.
                    int position = videoFiles.indexOf(fileEntity);
                    intent.putExtra("position", position);
                    intent.putExtra("VIDEO_MAX_SIZE", maxVideoSize);
                    startActivity(intent);
                    break;
                // 扫描完成
                case MSG_SCAN_FINISHED:
                    //刷新gridView的数据
                    updateGridAdapter();
                    // Must follow updateGridAdapter, because when DataManager.preferImages is
                    // false it replaces the all-files adapter with one over the videos folder.
                    setupFolderPopup();
                    // 状态更新
                    updateCommitButton();
                    progressDialog.dismiss();
                    break;
            }
        }
    };
    /**
     * Replaced each time a folder is chosen. Each replacement is given the same selectedFiles
     * list, maxCount and showCamera, so the selection carries across folders.
     */
    private PhotoGridAdapter adapter;
    /**
     * 按文件夹路径分组的图片
     */
    private HashMap<String, List<FileEntity>> folderImageMap = new HashMap<>();

    /**
     * Called from init when permission is already held, or from requestMediaPermission once every
     * permission is granted. The isRegistered guard stops a second call from registering on the
     * bus twice. initView must run first, because bindListeners uses the views it looks up, and
     * loadMedia uses the flags it copies from DataManager.
     */
    private void registerAndLoad() {
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        initView();
        bindListeners();
        loadMedia();
    }

    /**
     * Wires the close, folder, commit, edit and original-image controls. The folder click assumes
     * folderPopup exists, which holds only after MSG_SCAN_FINISHED.
     */
    private void bindListeners() {
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        dirNameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                folderPopup.setAnimationStyle(R.style.dir_popupwindow_anim);
                folderPopup.showAsDropDown(bottomLayout, 0, 0);
                onPopupShown();
            }
        });

        btn_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commitSelection();
            }
        });

        tv_yulan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.e("aa", "预览点击事件");
                // Drops a second tap that arrives within ClickUtil's double-click window, so the
                // edit list is not started twice.
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }
                NewEditPicListActivity.naveToActivity(mContext);
            }
        });

        ll_orginal_pic.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Flips the shared DataManager.isOrigin flag and sets the icon from the new value,
                // using the same mapping as initView and onResume.
                DataManager.getInstance().isOrigin = !DataManager.getInstance().isOrigin;
                if (DataManager.getInstance().isOrigin) {
                    iv_show_orginal.setImageResource(R.mipmap.picture_unselected);
                } else {
                    iv_show_orginal.setImageResource(R.mipmap.pictures_selected);
                    boolean overSize = false;
                    // The size check runs only when the first selected entity has type 0, meaning
                    // images. Videos in the selection are never measured.
                    if (DataManager.getInstance().selectedFiles.size() > 0) {
                        if (DataManager.getInstance().selectedFiles.get(0).getType() == 0) {
                            // 选择的是一些图片
                            for (FileEntity fileEntity : DataManager.getInstance().selectedFiles) {
                                // The limit from AppConfig is in megabytes and is converted to
                                // bytes. For example, 10 becomes 10 × 1024 × 1024 = 10485760, so a
                                // 12 MB file sets overSize. The toast is shown once after the
                                // loop, however many files exceed it.
                                if (fileEntity.getSize() > (int) (AppConfig.getInstance().getOriginImageMaxSize() * 1024.0F * 1024.0F)) {
                                    overSize = true;
                                }
                            }

                            if (overSize) {
                                Toast.makeText(mContext, "原图过大", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Looks up the non-ButterKnife views and copies DataManager's options into fields. This must
     * happen before loadMedia, whose scan reads includeGif, singleSelectMode and uploadOptions.
     */
    private void initView() {
        toolbar.setContentInsetsAbsolute(0, 0);
        gridView = findViewById(R.id.id_gridView);
        bottomLayout = findViewById(R.id.bottom_ly);
        dirNameView = findViewById(R.id.id_dir_name);
        maxCount = DataManager.getInstance().getMaxCount();
        includeGif = DataManager.getInstance().showGif;
        showCamera = DataManager.getInstance().showCamera;
        maxVideoSize = DataManager.getInstance().maxVideoSize;
        singleSelectMode = DataManager.getInstance().singleSelectMode;
        uploadOptions = DataManager.getInstance().uploadOptions;
        // Only -1 is replaced, giving a default of 9. Any other value, including 0, is used as
        // given.
        if (maxCount == -1) {
            maxCount = 9;
        }
        // Single-select mode shows "取消" as the title. Otherwise the title says whether images and
        // videos or only images are listed.
        if (singleSelectMode) {
            tv_title.setText("取消");
        } else {
            if (DataManager.getInstance().isImageAndVideo()) {
                tv_title.setText("图片和视频");
            } else {
                tv_title.setText("图片");
            }
        }

        // The original-image toggle is shown only when DataManager asks for it. onResume repeats
        // this so changes made elsewhere appear on return.
        if (DataManager.getInstance().showOriginOption) {
            ll_orginal_pic.setVisibility(View.VISIBLE);
        } else {
            ll_orginal_pic.setVisibility(View.GONE);
        }

        if (DataManager.getInstance().isOrigin) {
            iv_show_orginal.setImageResource(R.mipmap.picture_unselected);
        } else {
            iv_show_orginal.setImageResource(R.mipmap.pictures_selected);
        }

    }

    @Override
    public void setAppTheme() {
        // Passing false to setStatusBarIconDark selects light status-bar icons for this screen.
        setStatusBarIconDark(false);
    }

    /**
     * Shared by the commit button, the bus event, and returns from the preview and video screens.
     * The double-click guard therefore also applies to those callers.
     */
    private void commitSelection() {

        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        // Cropping happens only when needCrop is set and exactly one file is selected. With two
        // selected and needCrop set, the selection is finished without cropping.
        if (DataManager.getInstance().needCrop) {
            if (DataManager.getInstance().selectedFiles.size() == 1) {
                Intent intent = new Intent(mContext, NewCropImageActivity.class);
                startActivity(intent);
                return;
            }
        }

        ActionRecorder.getInstance().record("相册选择图片完成,点击了完成按钮");
        DataManager.getInstance().finishSelection();
    }

    /**
     * The "no images found" toast needs both no images, or a zero image count, and no videos. A
     * video-only result does not trigger it.
     */
    private void updateGridAdapter() {
        if (imageFiles.isEmpty() || totalImageCount == 0) {
            if (videoFiles.isEmpty()) {
                Toast.makeText(mContext, "未扫描到任何图片", Toast.LENGTH_SHORT).show();
            }
        }
        //重新设置最后一次更新的图库封面
        if (!imageFiles.isEmpty()) {
            folders.get(0).setFirstImgPath(imageFiles.get(0).getPath());
            folders.get(0).setVideo(false);
        } else if (!videoFiles.isEmpty()) {
            folders.get(0).setVideo(true);
            folders.get(0).setCount(videoFiles.size());
        }
        Logger.e("data2View", "mImgs.size==>" + imagePaths.size());
        Logger.e("data2View", "allpicSize==>" + totalImageCount);
        selectedFiles = DataManager.getInstance().selectedFiles;
        // The grid starts on allFiles, which is newest first and mixes images and videos when both
        // were scanned. "allimgs" is the tag passed for this all-files view.
        adapter = new PhotoGridAdapter(NewPhotoActivity.this, allFiles, "allimgs", selectedFiles, mainHandler, NewPhotoActivity.this, maxCount, showCamera);
        adapter.setImageFiles(imageFiles);
        gridView.setAdapter(adapter);
        if (folders.size() > 0) {
            dirNameView.setText("" + folders.get(0).getName());
        }
    }

    /**
     * Returns with only a toast when external storage is not mounted. In that case no progress
     * dialog or scan is started and the screen stays empty.
     */
    private void loadMedia() {
        if (!Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            Toast.makeText(mContext, "当前存储卡不可用!", Toast.LENGTH_SHORT)
                    .show();
            return;
        }

        // 显示进度条
        progressDialog = ProgressDialog.show(this, null, "正在加载...");
        new Thread() {
            @Override
            public void run() {
                // Images are scanned before videos so that scanVideos can place its folder at
                // index 1, right after "所有图片". When no image folder exists it goes at index 0.
                if (DataManager.getInstance().isVideoOnly()) {
                    scanVideos();
                } else if (DataManager.getInstance().isImageOnly()) {
                    scanImages();
                } else {
                    scanImages();
                    scanVideos();
                }
                // Sent after the scan calls return, including when a scan returned early after
                // posting an error runnable.
                mainHandler.sendEmptyMessage(MSG_SCAN_FINISHED);
            }
        }.start();
    }

    /**
     * Builds a new popup over the current folders list. Selecting a folder swaps in a new adapter
     * over that folder's entries and updates the label.
     */
    private void setupFolderPopup() {
        // 初始化文件夹弹窗。
        folderPopup = new FolderPopupWindow(this, folders);

        folderPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                onPopupDismissed();
            }
        });

        folderPopup.setOnFolderSelectedListener(new FolderPopupWindow.OnFolderSelectedListener() {
            @Override
            public void onFolderSelected(FolderBean folder) {
                // Folders are told apart by their display names. Any other name is treated as a
                // directory and looked up in folderImageMap by getDir.
                if (folder.getName().equals("所有图片")) {
                    adapter = new PhotoGridAdapter(NewPhotoActivity.this, allFiles, "allimgs", selectedFiles, mainHandler, NewPhotoActivity.this, maxCount, showCamera);
                    adapter.setImageFiles(imageFiles);
                } else if (folder.getName().equals("所有视频")) {
                    adapter = new PhotoGridAdapter(NewPhotoActivity.this, videoFiles, "allimgs", selectedFiles, mainHandler, NewPhotoActivity.this, maxCount, showCamera);
                } else {
                    List<FileEntity> imgs = folderImageMap.get(folder.getDir());
                    adapter = new PhotoGridAdapter(NewPhotoActivity.this, imgs, folder.getDir(), selectedFiles, mainHandler, NewPhotoActivity.this, maxCount, showCamera);
                }
                gridView.setAdapter(adapter);
                dirNameView.setText("" + folder.getName());
                // Dismissing also fires the OnDismissListener set above, which calls
                // onPopupDismissed.
                folderPopup.dismiss();
            }
        });

        // When DataManager prefers videos and a "所有视频" folder exists, the grid and label switch to
        // it, overriding the all-files view set by updateGridAdapter.
        if (!DataManager.getInstance().preferImages) {
            for (FolderBean folderBean : folders) {
                if ("所有视频".equals(folderBean.getName())) {
                    adapter = new PhotoGridAdapter(NewPhotoActivity.this, videoFiles, "allimgs", selectedFiles, mainHandler, NewPhotoActivity.this, maxCount, showCamera);
                    gridView.setAdapter(adapter);
                    dirNameView.setText("" + folderBean.getName());
                }
            }
        }
    }

    /**
     * Lowercases the path and tests its ending against a fixed list of suffixes; the file itself
     * is not read.
     */
    private boolean isImagePath(String imagePath) {
        imagePath = imagePath.toLowerCase();
        return (imagePath.endsWith(".jpg") || imagePath.endsWith(".jpeg")
                || imagePath.endsWith("png") || imagePath.endsWith(".gif")
                || imagePath.endsWith(".heic"));
    }

    private void onPopupShown() {
    }

    private void onPopupDismissed() {
    }

    /**
     * Runs on the loader thread. It appends images newest first to imageFiles and allFiles, groups
     * them by parent directory into folderImageMap, and adds one folder per directory, with "所有图片"
     * placed first.
     */
    private void scanImages() {
        folderImageMap.clear();
        Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentResolver mContentResolver = NewPhotoActivity.this.getContentResolver();
        Cursor cursor = null;
        try {
            String[] mime = new String[0];

            // In single-select mode with uploadOptions, picFormat 0 gives images without GIF, 1
            // gives all images, 2 gives GIF only, and any other value falls back to all images.
            if (singleSelectMode) {
                if (uploadOptions != null) {
                    int picFormat = uploadOptions.getPicFormat();
                    if (picFormat == 0) {
                        mime = IMAGE_MIME_TYPES_NO_GIF;
                    } else if (picFormat == 1) {
                        mime = IMAGE_MIME_TYPES;
                    } else if (picFormat == 2) {
                        mime = GIF_MIME_TYPES;
                    } else {
                        mime = IMAGE_MIME_TYPES;
                    }
                } else {
                    mime = includeGif ? IMAGE_MIME_TYPES : IMAGE_MIME_TYPES_NO_GIF;
                }
            } else {
                //按类型查询图片,按修改时间排序
                if (includeGif) {
                    mime = IMAGE_MIME_TYPES;
                } else {
                    mime = IMAGE_MIME_TYPES_NO_GIF;
                }
            }
            // The selection ORs MIME_TYPE = ? clauses, and each ? is bound in order to one entry
            // of mime. Rows are sorted by DATE_MODIFIED ascending and reversed after the loop.
            cursor = mContentResolver.query(mImageUri,
                    new String[]{
                            MediaStore.Images.Media.DATA,
                            MediaStore.Images.Media._ID,
                            MediaStore.Images.Media.SIZE,
                            MediaStore.Images.Media.DATE_MODIFIED,
                            MediaStore.Images.Media.WIDTH,
                            MediaStore.Images.Media.HEIGHT
                    },
                    MediaStore.Images.Media.MIME_TYPE + "=?"
                            + " or " + MediaStore.Images.Media.MIME_TYPE + "=?" + " or " + MediaStore.Images.Media.MIME_TYPE + "=?" + " or " + MediaStore.Images.Media.MIME_TYPE + "=?" + " or " + MediaStore.Images.Media.MIME_TYPE + "=?" + " or " + MediaStore.Images.Media.MIME_TYPE + "=?" + " or " + MediaStore.Images.Media.MIME_TYPE + "=?",
                    mime,
                    MediaStore.Images.Media.DATE_MODIFIED);
        } catch (SecurityException e) {
            // The failure runs on the main thread through errorHandler, since this method runs on
            // the loader thread. The return skips all folder building.
            errorHandler.post(new Runnable() {
                @Override
                public void run() {
                    progressDialog.dismiss();
                    Toast.makeText(mContext, "请检查是否拥有读取SD卡权限", Toast.LENGTH_SHORT).show();
                    NewPhotoActivity.this.finish();
                }
            });
            return;
        }
        if (cursor == null) {
            finish();
            return;
        }

        while (cursor.moveToNext()) {
            String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            long elapsedTime = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.DATE_MODIFIED));
            long size = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.SIZE));
            int imgWidth = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media.WIDTH));
            int imgHeight = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media.HEIGHT));
            // Rows with an empty path or a path with no parent directory are skipped, because
            // folder grouping below needs a parent directory.
            if (TextUtils.isEmpty(path)) {
                continue;
            }
            File parentFile = new File(path).getParentFile();

            if (parentFile == null) {
                continue;
            }
            FileEntity cameraEntity = new FileEntity();
            cameraEntity.setPath(path);
            cameraEntity.setWidth(imgWidth);
            cameraEntity.setHeight(imgHeight);
            // The content URI is the images table URI with the row's _ID appended. For example,
            // _ID 42 gives EXTERNAL_CONTENT_URI followed by "/42".
            cameraEntity.setUriString(ContentUris.withAppendedId(mImageUri, cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media._ID))).toString());
            cameraEntity.setDateModified(elapsedTime);
            cameraEntity.setType(0);//0图片 2视频
            cameraEntity.setSize(size);
            imageFiles.add(cameraEntity);

        }
        cursor.close();
        // Turns the ascending query order into newest first. For example, dates 100, 200, 300
        // become 300, 200, 100. The folder covers below rely on this order.
        Collections.reverse(imageFiles);
        // allFiles receives images first. If videos are scanned next, scanVideos re-sorts the
        // combined list by date.
        allFiles.addAll(imageFiles);
        totalImageCount = imageFiles.size();
        // 生成首个“所有图片”文件夹
        FolderBean cameraFolder = new FolderBean();
        cameraFolder.setName("所有图片");
        cameraFolder.setAllFile(imageFiles);
        cameraFolder.setCount(imageFiles.size());

        // Entries keep their newest-first order within each directory's list, so index 0 of each
        // list is the newest image and becomes that folder's cover.
        for (FileEntity fileEntity : imageFiles) {

            String parentPath = new File(fileEntity.getPath()).getParentFile().getAbsolutePath();
            if (folderImageMap.keySet().contains(parentPath)) {
                folderImageMap.get(parentPath).add(fileEntity);
            } else {
                List<FileEntity> imgLists = new ArrayList<>();
                imgLists.add(fileEntity);
                folderImageMap.put(parentPath, imgLists);
            }
        }
        // HashMap iteration order is unspecified, so the directory folders after "所有图片" are not
        // sorted by name or date.
        for (String key : folderImageMap.keySet()) {
            FolderBean folderBean = new FolderBean();
            folderBean.setAllFile(folderImageMap.get(key));
            folderBean.setCount(folderImageMap.get(key).size());
            folderBean.setVideo(false);
            folderBean.setDir(key);
            if (folderImageMap.get(key).size() > 0) {
                folderBean.setFirstImgPath(folderImageMap.get(key).get(0).getPath());
            }
            folders.add(folderBean);
        }
        folders.add(0, cameraFolder);
    }

    /**
     * Runs on the loader thread with no MIME filter, so every row in the video table is
     * considered. If any videos survive, it adds them and a "所有视频" folder.
     */
    private void scanVideos() {
        ContentResolver contentResolver = NewPhotoActivity.this.getContentResolver();
        Cursor cursor = null;

        try {
            //查询外部存储的video表，获取视频路径
            String[] columns = {
                    MediaStore.Video.Media.DATA,
                    MediaStore.Video.Media._ID,
                    MediaStore.Video.Media.DURATION,
                    MediaStore.Video.Media.SIZE,
                    MediaStore.Video.Media.DATE_MODIFIED
            };
            cursor = contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, columns, null, null, MediaStore.Video.Media.DATE_MODIFIED);
        } catch (Exception e) {
            errorHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    Toast.makeText(mContext, "请检查是否拥有读取SD卡权限", Toast.LENGTH_SHORT).show();
                    NewPhotoActivity.this.finish();
                }
            });
            return;
        }
        if (cursor != null) {
            while (cursor.moveToNext()) {
                //获取视频的路径
                String path = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
                long elapsedTime = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DATE_MODIFIED));
                long videoId = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media._ID));
                long duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DURATION));
                long size = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.SIZE));

                if (TextUtils.isEmpty(path)) {
                    continue;
                }
                // File.length() returns 0 for a missing or empty file, so rows whose file cannot
                // be found on disk are dropped.
                if (new File(path).length() <= 0) {
                    continue;
                }
                Logger.print("video path====>" + path);

                Logger.print("video size====>" + size + " video path====>" + path);
                FileEntity cameraEntity = new FileEntity();
                cameraEntity.setPath(path);
                cameraEntity.setDateModified(elapsedTime);
                cameraEntity.setType(2);
                cameraEntity.setVideoId(videoId);
                cameraEntity.setDuration(duration);
                cameraEntity.setSize(size);
                videoFiles.add(cameraEntity);
            }
            cursor.close();
        }
        //没有视频文件直接返回
        if (videoFiles.size() <= 0) {
            return;
        }
        Collections.reverse(videoFiles);
        FolderBean cameraFolder = new FolderBean();
        cameraFolder.setName("所有视频");
        cameraFolder.setAllFile(videoFiles);
        cameraFolder.setVideo(true);
        cameraFolder.setCount(videoFiles.size());
        allFiles.addAll(videoFiles);
        //对allFiles 进行排序，按照时间
        Collections.sort(allFiles, new Comparator<FileEntity>() {
            @Override
            public int compare(FileEntity o1, FileEntity o2) {
                long l1 = o1.getDateModified();
                long l2 = o2.getDateModified();

                return -Long.valueOf(l1).compareTo(Long.valueOf(l2));
            }
        });
        // "所有视频" goes at index 0 when no image folder was built (video-only mode). Otherwise it
        // goes at index 1, after "所有图片".
        if (folders.isEmpty()) {
            folders.add(0, cameraFolder);
        } else {
            folders.add(1, cameraFolder);
        }
    }

    /**
     * Shows DataManager's permission tip, then requests the three media-read permissions through
     * XXPermissions. The tip is hidden in both callbacks.
     */
    private void requestMediaPermission() {

        PermissionTipHelper.INSTANCE.show(DataManager.getInstance().permissionTip);
        XXPermissions.with(NewPhotoActivity.this)
                .permission("android.permission.READ_MEDIA_IMAGES",
                        "android.permission.READ_MEDIA_VIDEO",
                        "android.permission.READ_MEDIA_VISUAL_USER_SELECTED")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onDenied(List<String> list, boolean isNeverAskAgain) {
                        PermissionTipHelper.INSTANCE.hide();
                        // When permission is permanently refused, a dialog offers two choices. The
                        // first opens the app's permission settings and finishes; the second just
                        // finishes. An ordinary refusal finishes straight away.
                        if (isNeverAskAgain) {
                            PermissionUtil.showPermissionDialog(mContext, 1, "", new Function0<Unit>() {
                                @Override
                                public Unit invoke() {
                                    XXPermissions.startPermissionActivity(NewPhotoActivity.this, "android.permission.READ_MEDIA_IMAGES",
                                            "android.permission.READ_MEDIA_VIDEO",
                                            "android.permission.READ_MEDIA_VISUAL_USER_SELECTED");
                                    NewPhotoActivity.this.finish();
                                    return null;
                                }
                            }, new Function0<Unit>() {
                                @Override
                                public Unit invoke() {
                                    NewPhotoActivity.this.finish();
                                    return null;
                                }
                            });
                        } else {
                            NewPhotoActivity.this.finish();
                        }
                    }

                    @Override
                    public void onGranted(List<String> list, boolean allGranted) {
                        // Loading starts only when every requested permission is granted.
                        if (allGranted) {
                            registerAndLoad();
                        }
                        PermissionTipHelper.INSTANCE.hide();
                    }
                });
    }

    /**
     * Called once after the scan. It reads the count from the adapter, and the try keeps a null
     * adapter at 0 rather than crashing. Unlike setCommitText, it leaves the edit label's text
     * unchanged.
     */
    private void updateCommitButton() {
        int num = 0;
        try {
            // 防止空适配器导致崩溃。
            num = adapter.getSelectedFiles().size();
        } catch (Exception e) {

        }
        if (num > 0) {
            // 设置可点击状态。
            btn_commit.setEnabled(true);
            tv_yulan.setEnabled(true);
            // With 3 selected and maxCount 9, the button reads "完成(3/9)".
            String okString = "完成" + "(" + num + "/" + maxCount + ")";
            btn_commit.setText(okString);
        } else {
            // 设置禁用状态。
            btn_commit.setEnabled(false);
            String okString = "完成";
            btn_commit.setText(okString);
            tv_yulan.setEnabled(false);

        }
    }

    /**
     * Sets both labels and their enabled state from the count. For example, 2 selected with
     * maxCount 9 gives "编辑(2)" and "完成(2/9)", while 0 disables both and drops the counts.
     */
    private void setCommitText(int num) {
        Logger.e("setCommitText", "num==>" + num);
        if (num > 0) {
            tv_yulan.setEnabled(true);
            String previewString = "编辑" + "(" + num + ")";
            tv_yulan.setText(previewString);
            btn_commit.setEnabled(true);
            String okString = "完成" + "(" + num + "/" + maxCount + ")";
            btn_commit.setText(okString);
        } else {
            btn_commit.setEnabled(false);
            tv_yulan.setEnabled(false);
            String previewString = "编辑";
            tv_yulan.setText(previewString);
            String okString = "完成";
            btn_commit.setText(okString);
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_photo);

        // Must run before anything reads the @BindView fields, including initView and the dialog
        // branches below.
        ButterKnife.bind(NewPhotoActivity.this);//绑定布局文件
        // The swipe-back gesture closes the panel and goes through onBackPressed, so the select
        // callback's cancel still fires.
        setSlideBack(new SwipePanel.OnSwipeListener() {
            @Override
            public void onSwipe(SwipePanel panel, int side) {
                panel.close(true);
                NewPhotoActivity.this.onBackPressed();
            }
        });

        // There are three paths. With storage permission held, loading starts directly. If media
        // permissions are needed, they are requested. Otherwise an explanatory dialog is shown
        // first, whose cancel ends the selection and whose confirm requests the media permissions.
        if (PermissionUtil.hasStoragePermission(this)) {
            // 注册总线并拉起加载流程。
            registerAndLoad();
        } else if (PermissionUtil.needMediaPermission(this)) {
            requestMediaPermission();

        } else {
            StoragePermissionDialog storagePermissionDialog = new StoragePermissionDialog(this, DataManager.getInstance().permissionTip);
            storagePermissionDialog.show();
            storagePermissionDialog.getCancelView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    storagePermissionDialog.dismiss();
                    // Cancelling here notifies DataManager's callback before finishing, the same
                    // as a back press.
                    if (DataManager.getInstance().selectCallback != null) {
                        DataManager.getInstance().selectCallback.cancel();
                    }
                    finish();
                }
            });
            storagePermissionDialog.getConfirmView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    storagePermissionDialog.dismiss();
                    requestMediaPermission();

                }
            });
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.e("onActivityResult", "收到了onActivityResult" +
                "\nresultCode==>" + resultCode +
                "\nrequestCode==>" + requestCode);

        // Results other than RESULT_OK are only logged, leaving the selection and buttons
        // unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_EDIT) {//这是编辑
                setResult(RESULT_OK, data);
                finish();
            } else if (requestCode == REQUEST_CODE_PREVIEW) {//这是预览返回的
                try {
                    adapter.setSelectedFiles(DataManager.getInstance().selectedFiles);
                    setCommitText(DataManager.getInstance().selectedFiles.size());
                    // The preview can ask to commit immediately. When the extra is absent, the
                    // default true commits.
                    boolean shouldCommit = data.getBooleanExtra("should_commit", true);
                    if (shouldCommit) {
                        commitSelection();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requestCode == MSG_VIEW_VIDEO) {
                Logger.e("onActivityResult", "888");
                boolean close = data.getBooleanExtra("close", false);
                if (close) {
                    adapter.setSelectedFiles(DataManager.getInstance().selectedFiles);
                    commitSelection();
                } else {
                    setCommitText(DataManager.getInstance().selectedFiles.size());
                    adapter.setSelectedFiles(DataManager.getInstance().selectedFiles);
                }
            }
        }
    }

    /**
     * Finishes first, then tells DataManager's callback, if any, that the selection was cancelled.
     */
    @Override
    public void onBackPressed() {
        finish();
        if (DataManager.getInstance() != null && DataManager.getInstance().selectCallback != null) {
            DataManager.getInstance().selectCallback.cancel();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration in registerAndLoad. adapter.release runs only when a scan got
        // far enough to build an adapter.
        MyApplication.getBus().unregister(this);
        if (adapter != null) {
            adapter.release();
        }
    }

    /**
     * A bus event of this type commits the current selection through the same path as the commit
     * button, including its double-click guard.
     */
    public void onEvent(EventOriginImages event) {
        commitSelection();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only request code 125 is handled. If the first result is granted, message 1586 applies
        // the selection limit and opens the camera; otherwise only a toast is shown.
        if (requestCode == 125) {
            PermissionTipHelper.INSTANCE.hide();

            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                mainHandler.sendEmptyMessage(1586);
            } else {
                Toast.makeText(this, "没有权限无法进行操作哦", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Reapplies the original-image option's visibility and icon from DataManager, so changes made
     * by other screens show when this one returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (DataManager.getInstance().showOriginOption) {
            ll_orginal_pic.setVisibility(View.VISIBLE);
        } else {
            ll_orginal_pic.setVisibility(View.GONE);
        }

        if (DataManager.getInstance().isOrigin) {
            iv_show_orginal.setImageResource(R.mipmap.picture_unselected);
        } else {
            iv_show_orginal.setImageResource(R.mipmap.pictures_selected);
        }
    }
}
