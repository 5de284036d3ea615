/*
 * Shows a full-screen dialog that previews a cropped screenshot and offers a horizontal row of
 * share targets. Callers go through showShare, which stores the activity, image path and share
 * entity before showing. initData then wires the close buttons, builds the ShareDialogAdapter and
 * calls prepareShareContent, which points the entity at the image and hands it, with a Bitmap
 * decoded from the path, to the adapter. The adapter reports back through a main-thread Handler:
 * message code 16 saves the image, and any other code dismisses the dialog.
 */
package com.pelmevex.app70702.wedgit.cropscreenshare;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.databinding.FragmentDialogCropShareBinding;
import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.base.BaseDialogFragment;
import com.cyrofen.base.entity.webview.ShareEntity;
import com.cyrofen.base.util.ImageSaveUtil;
import com.pelmevex.app70702.wedgit.share.adapter.ShareDialogAdapter;
import com.wangjing.utilslibrary.StringUtils;

import com.wangjing.imageloader.ImageLoader;

import codec.Base64Util;

import listener.NoDoubleClickListener;

public class CropScreenShareDialog extends BaseDialogFragment {
    public FragmentDialogCropShareBinding binding;
    public BaseActivity activity;
    public ShareDialogAdapter shareAdapter;
    public String imagePath;
    public ShareEntity shareEntity;
    public boolean isPrepared;
    public int bgColor = 0xbc2122;
    @Override
    public int getContentViewId() {
        return R.layout.fragment_dialog_crop_share;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        binding = FragmentDialogCropShareBinding.bind(viewRoot);
        binding.backButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                back();
            }
        });
        binding.cancelView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                back();
            }
        });
        binding.shareRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // The Handler runs on the main looper so its callback can touch views and show a toast.
        // Because result stays false, the Handler's own default handling also runs.
        shareAdapter = new ShareDialogAdapter(getContext(), new Handler(getContext().getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message msg) {
                boolean result = false;
                if(msg.what == 16) {
                    saveImage();
                } else {
                    dismiss();
                }
                return result;
            }
        }));
        binding.shareRecyclerView.setAdapter(shareAdapter);
        // The preview loads from imagePath, so showShare must have set it before the view is
        // built.
        ImageLoader.Companion.loadPath(binding.previewImage, imagePath);
        prepareShareContent();
    }


    @Override
    public void setDialogAttr(Dialog dialog) {
        // -1 is MATCH_PARENT, so the window fills the screen in both directions.
        dialog.getWindow().setLayout(-1, -1);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getContext(), R.style.PosterDialogTheme);
    }


    public void back() {
        dismiss();
    }

    /**
     * Saves only when the share entity has an image URL. prepareShareContent sets that URL to
     * imagePath, so after initData this is the screenshot path. Errors are ignored, and success
     * shows a short toast.
     */
    public final void saveImage() {
        if (!StringUtils.isEmpty(shareEntity.getImageUrl())) {//保存图片
            ImageSaveUtil.saveImage(shareEntity.getImageUrl(), new ImageSaveUtil.SaveCallback() {
                @Override
                public void onError(String s) {

                }

                @Override
                public void onSuccess(String msg) {
                    Toast.makeText(getContext(), "保存成功", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }


    /**
     * All three values must be stored before show, because initData dereferences shareEntity and
     * reads imagePath as soon as the view is built.
     */
    public void showShare(BaseActivity activity, String imgPath, ShareEntity shareEntity) {
        this.activity = activity;
        this.imagePath = imgPath;
        this.shareEntity = shareEntity;
        show(activity.getSupportFragmentManager(), "post");
    }

    /**
     * 准备分享的内容
     */
    public void prepareShareContent() {
        // initData calls this last because it needs shareAdapter. A null shareEntity fails here
        // with a NullPointerException.
        Bitmap image = Base64Util.decodeBitmap(imagePath, 1024, 1024);
        shareEntity.setImageUrl(imagePath);
        shareEntity.setShareType(2);
        shareEntity.setRedPacketStatus(0);
        shareAdapter.setShareEntity(shareEntity, image, true, false,true);
    }
}
