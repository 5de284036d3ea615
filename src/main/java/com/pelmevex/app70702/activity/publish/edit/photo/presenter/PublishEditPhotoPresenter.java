/*
 * Confirms an edited photo for the calling screen. nextStep registers the file with the media
 * store, returns its path as an activity result and closes the editor. Either constructor shows
 * the photo right away; the View2 one takes only a path.
 */
package com.pelmevex.app70702.activity.publish.edit.photo.presenter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.pelmevex.app70702.activity.publish.edit.photo.contract.PublishEditPhotoContract;
import com.wangjing.utilslibrary.file.MediaFileUtils;

public class PublishEditPhotoPresenter implements PublishEditPhotoContract.Presenter{

    private Context mContext;
    private PublishEditPhotoContract.View photoView;
    private Uri uri;
    private String path;

    public PublishEditPhotoPresenter(Context context, PublishEditPhotoContract.View publishEditPhotoView, Uri uri, String path) {
        this.mContext = context;
        this.photoView = publishEditPhotoView;
        this.uri = uri;
        this.path = path;
        publishEditPhotoView.showPhoto(uri);
    }

    /** For a view that shows the photo from its path; the photo is shown at once. */
    public PublishEditPhotoPresenter(Context context, PublishEditPhotoContract.View2 publishEditPhotoView, String path) {
        this.mContext = context;
        this.path = path;
        publishEditPhotoView.showPhoto(path);
    }

    @Override
    public void nextStep(Activity activity) {
        MediaFileUtils.notifyMediaAdd(mContext, path);
        // The path goes back with RESULT_OK under the photo_path extra on the activity's own
        // intent, so the caller reads it in its result handler. setResult comes before finish so
        // the result is attached when the activity closes.
        activity.setResult(Activity.RESULT_OK, activity.getIntent().putExtra("photo_path", path));
        activity.finish();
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
