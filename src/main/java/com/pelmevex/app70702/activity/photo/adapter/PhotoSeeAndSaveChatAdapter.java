/*
 * Pages a list of chat photos in a ViewPager, inflating for each one a zoomable image, an
 * original-image overlay and its state text. A page shows a cached original if one exists;
 * otherwise it shows entity.src and asks the image-info endpoint for the original's size to label
 * the overlay. Clicking the overlay runs OriginalClickListener, which stores its callback in
 * downloads keyed by entity. entity.state and entity.progress carry progress across page rebuilds,
 * so a page rebuilt mid-download rebinds that callback to its new views. Taps on or outside the
 * image send message 1203 to the activity's handler.
 */
package com.pelmevex.app70702.activity.photo.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.photo.PhotoSeeAndSaveChatActivity;
import com.pelmevex.app70702.entity.QiNiuImageInfo;
import com.pelmevex.app70702.photoview.PhotoImageView.PhotoImageView;
import com.pelmevex.app70702.wedgit.dialog.LoadingDialog;
import com.pelmevex.app70702.entity.photo.PhotoPreviewEntity;
import com.wangjing.utilslibrary.ActivityUtil;
import com.wangjing.utilslibrary.Logger;
import com.wangjing.utilslibrary.StringUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import api.ApiClient;

import com.wangjing.utilslibrary.encrypt.MD5Utils;

import config.PathConfig;

import fileformat.FileSizeFormatter;

import gesture.OnOutsidePhotoTapListener;

import preview.OnFileReadyListener;
import preview.OnTapListener;

import com.pelmevex.app70702.apiservice.ImageService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PhotoSeeAndSaveChatAdapter extends PagerAdapter {

    public List<PhotoPreviewEntity> entities;
    public LayoutInflater inflater;
    public Activity activity;
    public PhotoSeeAndSaveChatActivity.MessageHandler handler;
    /** The original downloads started here, by entity. */
    public final Map<PhotoPreviewEntity, DownloadCallback> downloads = new HashMap<>();

    public PhotoSeeAndSaveChatAdapter(Activity activity, List<PhotoPreviewEntity> entities, PhotoSeeAndSaveChatActivity.MessageHandler handler) {
        this.activity = activity;
        this.entities = entities;
        this.inflater = LayoutInflater.from(activity);
        this.handler = handler;
    }

    /**
     * Builds a file name in PathConfig.CACHE_DIR from the MD5 code of the URL, so the same URL
     * always maps to the same path. A URL containing .gif or .GIF anywhere, such as
     * .../pic.GIF?w=1, gets a .gif suffix; any other URL gets .png.
     */
    public String getCachePath(String url) {
        if (url.contains(".gif") || url.contains(".GIF")) {
            return PathConfig.CACHE_DIR + MD5Utils.getCode(url) + ".gif";
        } else {
            return PathConfig.CACHE_DIR + MD5Utils.getCode(url) + ".png";
        }
    }

    @Override
    public int getCount() {
        return entities.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the page view itself as the key object, so matching by identity
        // is enough.
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view that instantiateItem added, hence the cast.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final PhotoPreviewEntity entity = entities.get(position);
        View v = inflater.inflate(R.layout.item_big_photo_preview, container, false);
        final PhotoImageView imageView = v.findViewById(R.id.image);
        final RelativeLayout layout = v.findViewById(R.id.rl_orignal);
        final TextView stateView = v.findViewById(R.id.tv_state);
        // The long-click save action is attached only after the image view reports a ready file,
        // so it is not set while the image is still loading.
        imageView.setOnFileReadyListener(new OnFileReadyListener() {
            @Override
            public void onFileReady(File file, String sourceUrl) {
                Logger.log("onFileReady");
                imageView.setOnImageLongClickListener(new PhotoImageView.OnImageLongClickListener() {
                    @Override
                    public void onImageLongClick() {
                        LoadingDialog loadingDialog = new LoadingDialog(ActivityUtil.getCurrentActivity());
                        loadingDialog.open(entity.getDownLoadPic());
                    }
                });
            }
        });

        // No distinct original exists when big_src is empty or equals src, so the overlay is
        // hidden and only src is shown.
        if (StringUtils.isEmpty(entity.big_src) || entity.big_src.equals(entity.src)) {
            layout.setVisibility(View.GONE);
            imageView.loadImage(entity.src);
        } else {
            String cachePath = getCachePath(entity.big_src);
            // An original cached by an earlier download is shown directly and needs no overlay.
            if (new File(cachePath).exists()) {
                imageView.loadImage(cachePath);
                layout.setVisibility(View.GONE);
            } else {
                // The thumbnail is shown first; the overlay is made visible only in the info
                // callbacks below.
                imageView.loadImage(entity.src);
                String url = null;
                // The info query is appended to the URL: pic.jpg becomes pic.jpg?imageInfo, while
                // pic.jpg?w=1, which already has a query, becomes pic.jpg?w=1|imageInfo.
                if (entity.big_src.contains("?")) {
                    url = entity.big_src + "|imageInfo";
                } else {
                    url = entity.big_src + "?imageInfo";
                }
                ApiClient.getInstance().create(ImageService.class).getImageInfo(url).enqueue(new Callback<QiNiuImageInfo>() {
                    @Override
                    public void onResponse(Call<QiNiuImageInfo> call, Response<QiNiuImageInfo> response) {
                        // Only HTTP 200 reads the body for the size. Any other code, or a network
                        // failure, still shows the overlay, with the plain label and no size.
                        if (response.code() == 200) {
                            layout.setVisibility(View.VISIBLE);
                            QiNiuImageInfo qiNiuImageInfo = response.body();
                            // state 0: original not loaded, 1: downloading, otherwise finished
                            if (entity.state == 0) {
                                // The size is formatted by FileSizeFormatter. The branches below
                                // restore the text for a page rebuilt while downloading or after
                                // finishing.
                                stateView.setText("查看原图(" + FileSizeFormatter.formatSize(qiNiuImageInfo.size) + ")");
                            } else if (entity.state == 1) {
                                stateView.setText(entity.progress);
                            } else {
                                stateView.setText("已完成");
                            }
                        } else {
                            layout.setVisibility(View.VISIBLE);
                            stateView.setText("查看原图");
                        }
                    }

                    @Override
                    public void onFailure(Call<QiNiuImageInfo> call, Throwable t) {
                        layout.setVisibility(View.VISIBLE);
                        stateView.setText("查看原图");
                    }
                });
            }
        }
        // A new listener is built for each page, so the overlay click and any running download use
        // this page's views.
        OriginalClickListener clickListener = new OriginalClickListener(this, entity, stateView, layout, imageView);
        // A download still running for this entity reports to this page's views from now on.
        if (downloads.containsKey(entity)) {
            // DownloadCallback and its posted tasks read listener each time they run, so from here
            // on their events reach the new stateView, layout and imageView.
            downloads.get(entity).listener = clickListener;
        }
        layout.setOnClickListener(clickListener);
        // 点击
        imageView.setOnTapListener(new OnTapListener() {
            @Override
            public void onTap() {
                // Taps on the image and taps outside it send the same empty message to the
                // activity's handler.
                getHandler(PhotoSeeAndSaveChatAdapter.this).sendEmptyMessage(1203);
            }
        });
        // 点击图片外部
        imageView.setOutsidePhotoTapListener(new OnOutsidePhotoTapListener() {
            @Override
            public void onOutsidePhotoTap(ImageView imageView) {
                getHandler(PhotoSeeAndSaveChatAdapter.this).sendEmptyMessage(1203);
            }
        });

        // The view fills the container and is returned as the page key that isViewFromObject
        // checks.
        container.addView(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return v;
    }

    // for access from inner class
    public static Activity getActivity(PhotoSeeAndSaveChatAdapter photoSeeAndSaveChatAdapter) {
        return photoSeeAndSaveChatAdapter.activity;
    }

    public static PhotoSeeAndSaveChatActivity.MessageHandler getHandler(PhotoSeeAndSaveChatAdapter photoSeeAndSaveChatAdapter) {
        return photoSeeAndSaveChatAdapter.handler;
    }

}
