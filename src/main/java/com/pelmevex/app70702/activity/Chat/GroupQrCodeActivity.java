/*
 * Shows a group's avatar, name, description and QR code, all passed in as intent extras, and lets
 * the user save or share a snapshot of the QR card. init reads the four extras and then calls
 * initView, which loads the avatar through AvatarLoader and the QR code through Glide. Glide's
 * success callback sets qrCodeLoaded, and both buttons wait on that flag. Saving and sharing both
 * render rlQrCode to a JPEG through saveQrCode and then pass the file to ImageSaveUtils. The
 * resulting path is kept in savedPath, so a later share reuses it instead of rendering again.
 * Share images under TEMP_IMAGE_PATH are deleted when the activity finishes.
 */
package com.pelmevex.app70702.activity.Chat;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.wangjing.utilslibrary.image.BitmapUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.util.ActivityNavigator;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.google.android.material.snackbar.Snackbar;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.util.AvatarLoader;
import com.cyrofen.base.util.CacheUtil;
import com.cyrofen.base.util.ImageSaveUtils;
import com.wangjing.utilslibrary.StringUtils;

import config.PathConfig;

import com.wangjing.utilslibrary.file.FileUtils;

import com.bumptech.glide.request.target.Target;

import java.io.File;

/**
 * 群二维码页面
 */
public class GroupQrCodeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These fields are filled by ButterKnife.bind in init, through the matching _ViewBinding
     * class.
     */
    @BindView(R.id.imv_finish)
    ImageView imvFinish;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.iv_group)
    ImageView ivGroup;
    @BindView(R.id.tv_group_name)
    TextView tvGroupName;
    @BindView(R.id.tv_group_desc)
    TextView tvGroupDesc;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.rl_button)
    RelativeLayout rlButton;
    @BindView(R.id.tv_hello)
    TextView tvHello;

    /**
     * sdvQrcode and rlQrCode are looked up by hand in initView rather than bound. rlQrCode is the
     * area captured to an image and the anchor for every Snackbar.
     */
    private ImageView sdvQrcode;
    private RelativeLayout rlQrCode;
    private String groupAvatar;
    private String groupName;
    private String groupDesc;
    private String qrcodeUrl;
    /**
     * This is set only in Glide's onResourceReady. It stays false if loading fails or qrcode_url
     * was absent, so in those cases save and share only show the loading message.
     */
    private boolean qrCodeLoaded = false;
    /**
     * This stays empty until an ImageSaveUtils success. Both save and share set it, so a share
     * after a save sends the saved file.
     */
    private String savedPath = "";

    private void initView() {
        sdvQrcode = findViewById(R.id.sdv_qrcode);
        rlQrCode = findViewById(R.id.rl_qr_code);
        // The null checks skip loading when an extra was not supplied, instead of parsing a
        // missing string.
        if (groupAvatar != null) {
            AvatarLoader.ImageLoader.loadImage(ivGroup, Uri.parse(groupAvatar));
        }
        if (qrcodeUrl != null) {
            Glide.with(sdvQrcode).load(Uri.parse(qrcodeUrl))
                    .placeholder(R.color.color_grey_no_image)
                    .error(R.color.color_grey_no_image)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Returning false lets Glide go on to show the grey error drawable.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            qrCodeLoaded = true;
                            // Returning false lets Glide still put the drawable into sdvQrcode.
                            // The flag is only a side effect.
                            return false;
                        }
                    }).into(sdvQrcode);
        }
        tvGroupName.setText(groupName);
        tvGroupDesc.setText(groupDesc);
        tvSave.setOnClickListener(this);
        tvShare.setOnClickListener(this);
    }

    @Override
    public void setAppTheme() {

    }

    public void back(View view) {
        finish();
    }

    @Override
    public void finish() {
        // 清理分享用的临时图片
        CacheUtil.deleteDir(PathConfig.TEMP_IMAGE_PATH);
        super.finish();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, and the extras must be read before
        // initView uses them.
        setContentView(R.layout.activity_group_qrcode);
        ButterKnife.bind(this);
        setSlideBack();
        // This local shadows the bound field but refers to the same view.
        Toolbar toolBar = findViewById(R.id.tool_bar);
        toolBar.setContentInsetsAbsolute(0, 0);
        Intent intent = getIntent();
        groupAvatar = intent.getStringExtra("group_avatar");
        groupName = intent.getStringExtra("group_name");
        groupDesc = intent.getStringExtra("group_desc");
        qrcodeUrl = intent.getStringExtra("qrcode_url");
        initView();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called. finish closes the screen and also runs the temp
        // cleanup.
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_save:
                if (qrCodeLoaded) {
                    // The name is built as "QR_CODE" plus the current millis plus ".jpg", for
                    // example QR_CODE1234567890123.jpg, so repeated saves do not overwrite each
                    // other.
                    String fileName = PathConfig.SAVE_IMAGE_PATH + "QR_CODE" + System.currentTimeMillis() + ".jpg";
                    FileUtils.createDir(PathConfig.SAVE_IMAGE_PATH);
                    // The bitmap is written synchronously here, so the file exists before
                    // ImageSaveUtils receives its name.
                    saveQrCode(fileName);
                    ImageSaveUtils.saveImage(fileName, new ImageSaveUtils.SaveCallback() {
                        @Override
                        public void onSuccess(String path) {
                            // The callback's path is stored rather than fileName, because it is
                            // the path later opened by the action or shared.
                            savedPath = path;
                            Snackbar.make(rlQrCode, "保存成功", Snackbar.LENGTH_LONG)
                                    .setAction("查看", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            ActivityNavigator.openImageFile(mContext, path);
                                        }
                                    })
                                    .show();
                        }

                        @Override
                        public void onError(String e) {
                            showToast(e);
                        }
                    });
                } else {
                    Snackbar.make(rlQrCode, "二维码加载中~", Snackbar.LENGTH_SHORT)
                            .show();
                }
                break;
            case R.id.tv_share:
                if (qrCodeLoaded) {
                    // The card is rendered into the temp directory only when no earlier save or
                    // share produced a file.
                    if (StringUtils.isEmpty(savedPath)) {
                        FileUtils.createDir(PathConfig.TEMP_IMAGE_PATH);
                        String fileName = PathConfig.TEMP_IMAGE_PATH + "QR_CODE" + System.currentTimeMillis() + ".jpg";
                        saveQrCode(fileName);
                        ImageSaveUtils.saveImage(fileName, new ImageSaveUtils.SaveCallback() {
                            @Override
                            public void onSuccess(String path) {
                                savedPath = path;
                                Uri imageUri = Uri.fromFile(new File(path));
                                Intent shareIntent = new Intent();
                                shareIntent.setAction(Intent.ACTION_SEND);
                                shareIntent.setType("image/*");
                                shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                                shareIntent = Intent.createChooser(shareIntent, "分享群二维码");
                                startActivity(shareIntent);
                            }

                            @Override
                            public void onError(String e) {
                                showToast(e);
                            }
                        });
                    } else {
                        // This does the same as the onSuccess branch above, but reuses the stored
                        // path without rendering again.
                        Uri imageUri = Uri.fromFile(new File(savedPath));
                        Intent shareIntent = new Intent();
                        shareIntent.setAction(Intent.ACTION_SEND);
                        shareIntent.setType("image/*");
                        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                        shareIntent = Intent.createChooser(shareIntent, "分享群二维码");
                        startActivity(shareIntent);
                    }
                } else {
                    Snackbar.make(rlQrCode, "二维码加载中~", Snackbar.LENGTH_SHORT)
                            .show();
                }
                break;
        }
    }

    /**
     * 保存二维码
     */
    private String saveQrCode(String fileName) {
        // tvHello is shown and rlButton hidden only for the capture, then both are restored. The
        // saved image reflects this state and not what the screen normally shows.
        tvHello.setVisibility(View.VISIBLE);
        rlButton.setVisibility(View.INVISIBLE);
        // getDrawingCache returns the bitmap built here. That bitmap is encoded at quality 100
        // into the given file.
        rlQrCode.buildDrawingCache();
        BitmapUtils.writeBitmapToFile(rlQrCode.getDrawingCache(),
                new File(fileName), 100, false);
        tvHello.setVisibility(View.INVISIBLE);
        rlButton.setVisibility(View.VISIBLE);
        return fileName;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The cached bitmap from the last capture is recycled here. If nothing was captured, the
        // null check skips this step.
        if (rlQrCode.getDrawingCache() != null) {
            rlQrCode.getDrawingCache().recycle();
        }
    }
}
