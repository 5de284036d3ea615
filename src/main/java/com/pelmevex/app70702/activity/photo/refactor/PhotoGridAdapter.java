/*
 * Maps grid positions to files with a one-cell offset when the camera cell is shown. Each cell is
 * drawn from a recycled item_photo_grid view, made square to the column width. The selection list
 * is kept by reference, so toggle changes the caller's list directly, and every cell reads that
 * list when it is bound. User actions reach the screen as Handler messages; release cuts that
 * link, and later camera taps and count messages are then skipped.
 */
package com.pelmevex.app70702.activity.photo.refactor;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.cyrofen.base.entity.photo.FileEntity;
import com.pelmevex.app70702.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import media.MediaConstants;
import photo.DataManager;
import tips.PermissionTipHelper;

/**
 * The album's grid (NewPhotoActivity): the camera cell first (when shown), then the folder's
 * pictures and videos. Tapping a file's check mark picks or drops it, within the limit; the count
 * goes to the screen (CHANGE_NUM). Tapping a video opens the video viewer (MSG_VIEW_VIDEO), tapping
 * a picture picks or drops it; the camera cell asks for the camera (request 125) or opens it.
 */
public class PhotoGridAdapter extends BaseAdapter {

    /** The request code NewPhotoActivity answers with the camera. */
    public static final int REQUEST_CAMERA_PERMISSION = 125;

    private final Context context;
    /**
     * Never null: a null list becomes an empty one.
     */
    private List<FileEntity> files;
    /** The folder shown: its directory, or "allimgs" for a combined folder. */
    private final String dirPath;
    /**
     * May be null; then nothing can be picked and no cell shows as checked.
     */
    private List<FileEntity> selectedFiles;
    /**
     * Set to null by release; every send checks for null first.
     */
    private Handler handler;
    private Activity activity;
    /**
     * The limit on picks, except in single-select mode and for a video that stands alone, where a
     * new pick replaces the old ones.
     */
    private final int maxCount;
    private final boolean showCamera;
    /** All pictures of the album, for a preview across folders. */
    private List<FileEntity> imageFiles = new ArrayList<>();

    public PhotoGridAdapter(Context context, List<FileEntity> files, String dirPath, List<FileEntity> selectedFiles,
                            Handler handler, Activity activity, int maxCount, boolean showCamera) {
        this.context = context;
        this.files = files == null ? new ArrayList<>() : files;
        this.dirPath = dirPath;
        this.selectedFiles = selectedFiles;
        this.handler = handler;
        this.activity = activity;
        this.maxCount = maxCount;
        this.showCamera = showCamera;
    }

    public void setImageFiles(List<FileEntity> imageFiles) {
        this.imageFiles = imageFiles;
    }

    public List<FileEntity> getImageFiles() {
        return imageFiles;
    }

    public String getDirPath() {
        return dirPath;
    }

    public List<FileEntity> getSelectedFiles() {
        return selectedFiles;
    }

    /** Shares this selection list (DataManager's) and shows it. */
    public void setSelectedFiles(List<FileEntity> selectedFiles) {
        this.selectedFiles = selectedFiles;
        notifyDataSetChanged();
    }

    /** Drops the screen and handler this adapter holds; called when the screen goes. */
    public void release() {
        handler = null;
        activity = null;
    }

    @Override
    public int getCount() {
        // For example, 30 files plus the camera cell give 31 positions.
        return files.size() + (showCamera ? 1 : 0);
    }

    @Override
    public FileEntity getItem(int position) {
        // With the camera cell shown, file index is position minus 1; for example, position 5 is
        // files[4].
        return isCamera(position) ? null : files.get(position - (showCamera ? 1 : 0));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private boolean isCamera(int position) {
        return showCamera && position == 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused as it is, so each branch below resets the visibility and
        // listeners it relies on.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_photo_grid, parent, false);
        // Cells are squared to the column width once the grid knows it; before layout (width 0)
        // the inflated size stays.
        if (parent instanceof GridView && ((GridView) parent).getColumnWidth() > 0) {
            int side = ((GridView) parent).getColumnWidth();
            view.setLayoutParams(new AbsListView.LayoutParams(side, side));
        }
        ImageView image = view.findViewById(R.id.iv_photo_grid_image);
        ImageView check = view.findViewById(R.id.iv_photo_grid_check);
        TextView camera = view.findViewById(R.id.tv_photo_grid_camera);
        TextView duration = view.findViewById(R.id.tv_photo_grid_duration);

        if (isCamera(position)) {
            camera.setVisibility(View.VISIBLE);
            check.setVisibility(View.GONE);
            duration.setVisibility(View.GONE);
            // Clears any picture left over from a recycled file cell.
            image.setImageDrawable(null);
            view.setOnClickListener(v -> openCamera());
            return view;
        }
        final FileEntity file = getItem(position);
        camera.setVisibility(View.GONE);
        check.setVisibility(View.VISIBLE);
        // The check mark is recomputed from the shared list on every bind, which is why toggle
        // redraws all cells.
        check.setImageResource(selectedFiles != null && selectedFiles.contains(file)
                ? R.drawable.bg_photo_grid_checked : R.drawable.bg_photo_grid_unchecked);
        // Type 2 is treated as a video throughout: its duration is shown, a tap opens the viewer,
        // and the size limit applies.
        if (file.getType() == 2) {
            // Milliseconds are cut to whole seconds; for example, 125400 ms gives 125 s and
            // "02:05".
            long seconds = file.getDuration() / 1000;
            duration.setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
            duration.setVisibility(View.VISIBLE);
        } else {
            duration.setVisibility(View.GONE);
        }
        Glide.with(context).load(new File(file.getPath())).centerCrop().into(image);
        // The check mark always picks or drops, even on a video, where tapping the rest of the
        // cell opens the viewer instead.
        check.setOnClickListener(v -> toggle(file));
        view.setOnClickListener(v -> {
            if (file.getType() == 2 && handler != null) {
                handler.obtainMessage(NewPhotoActivity.MSG_VIEW_VIDEO, file).sendToTarget();
            } else {
                toggle(file);
            }
        });
        return view;
    }

    /** The camera: asked for first when not granted (the screen goes on at request 125). */
    private void openCamera() {
        // After release, a camera tap does nothing.
        if (activity == null || handler == null) {
            return;
        }
        // If the camera is granted, the screen is told through MSG_CHECK_PERMISSION; otherwise a
        // usage notice is shown before the system request.
        if (activity.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            handler.sendEmptyMessage(NewPhotoActivity.MSG_CHECK_PERMISSION);
        } else {
            PermissionTipHelper.INSTANCE.show("相机权限使用说明：用于拍摄照片和视频");
            // The answer comes back to the activity under REQUEST_CAMERA_PERMISSION, not to this
            // adapter.
            activity.requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
        }
    }

    /** Picks or drops the file and tells the screen the new count. */
    private void toggle(FileEntity file) {
        if (selectedFiles == null) {
            return;
        }
        DataManager dataManager = DataManager.getInstance();
        // Dropping needs no checks, so it works even at the limit.
        if (selectedFiles.contains(file)) {
            selectedFiles.remove(file);
        } else {
            boolean video = file.getType() == 2;
            // The size limit applies only when maxVideoSize is above 0; for example, with a limit
            // of 100, a file of size 120 is refused with a toast and the list is left unchanged.
            if (video && dataManager.maxVideoSize > 0 && file.getSize() > dataManager.maxVideoSize) {
                Toast.makeText(context, "视频过大，请重新选择", Toast.LENGTH_SHORT).show();
                return;
            }
            boolean videoAlone = dataManager.videoMode == MediaConstants.Publish.VideoMode.SINGLE;
            // Only the first entry is checked: a standalone video is cleared in alone, so it is
            // always the only entry.
            boolean hasVideo = !selectedFiles.isEmpty() && selectedFiles.get(0).getType() == 2;
            // For example, in SINGLE video mode with two pictures picked, tapping a video clears
            // both and leaves just the video. Tapping a picture while that video is picked
            // replaces the video.
            if (dataManager.singleSelectMode || (videoAlone && (video || hasVideo))) {
                // one file only, or a video that stands alone: the new pick replaces the old ones
                selectedFiles.clear();
            } else if (selectedFiles.size() >= maxCount) {
                Toast.makeText(context, context.getResources().getString(R.string.add_image_tips, maxCount + ""),
                        Toast.LENGTH_SHORT).show();
                return;
            }
            selectedFiles.add(file);
        }
        // All cells are redrawn because a clear can uncheck cells other than the tapped one.
        notifyDataSetChanged();
        if (handler != null) {
            // The new count travels as arg1 of CHANGE_NUM.
            handler.obtainMessage(NewPhotoActivity.CHANGE_NUM, selectedFiles.size(), 0).sendToTarget();
        }
    }
}
