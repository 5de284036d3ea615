/*
 * Drives the confirm step of the photo editor. The constructor shows the photo at once. nextStep
 * closes the picker and camera screens and adds the photo to the shared PictureSelector selection.
 * It then either opens cropping or commits the selection. The other presenter methods do nothing.
 */
package com.pelmevex.app70702.activity.publish.edit.photo.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.pelmevex.app70702.activity.photo.NewCropImageActivity;
import com.pelmevex.app70702.activity.photo.refactor.NewCameraActivity;
import com.pelmevex.app70702.activity.photo.refactor.NewPhotoActivity;
import com.pelmevex.app70702.activity.photo.refactor.PictureSelector;
import com.pelmevex.app70702.activity.publish.edit.photo.contract.PublishEditPhotoContract;
import com.cyrofen.base.entity.photo.FileEntity;
import com.wangjing.utilslibrary.ApplicationUtils;

public class NewPublishEditPhotoPresenter implements PublishEditPhotoContract.Presenter {
    private Context mContext;
    private PublishEditPhotoContract.View photoView;
    private Uri uri;
    private String path;

    public NewPublishEditPhotoPresenter(Context context, PublishEditPhotoContract.View publishEditPhotoView, Uri uri, String path) {
        this.mContext = context;
        this.photoView = publishEditPhotoView;
        this.uri = uri;
        this.path = path;
        publishEditPhotoView.showPhoto(uri);
    }

    @Override
    public void nextStep(Activity activity) {
        ApplicationUtils.killActivity(NewPhotoActivity.class);
        ApplicationUtils.killActivity(NewCameraActivity.class);
        FileEntity fileEntity = new FileEntity();
        fileEntity.setPath(path);
        fileEntity.setType(0);
        // selectFiles is shared through the PictureSelector singleton, so the size checked below
        // also counts files chosen earlier.
        PictureSelector.getInstance().selectFiles.add(fileEntity);
        // Cropping opens only when this photo is the sole selection. From an empty list with
        // isNeedCrop true, size is 1 and the crop screen starts. With one file already chosen,
        // size is 2 and the selection is committed directly.
        if (PictureSelector.getInstance().isNeedCrop &&PictureSelector.getInstance().selectFiles.size() == 1){
            Intent cropIntent = new Intent(mContext, NewCropImageActivity.class);
            activity.startActivity(cropIntent);
        } else {
            PictureSelector.getInstance().commitAndCallBack(new PictureSelector.CommitResultListener() {
                @Override
                public void onSuccess() {

                }
            });
        }

    }

    @Override
    public void deleteEditPhoto() {

    }

    @Override
    public void onBack() {

    }

    @Override
    public void onDestroy() {

    }
}
