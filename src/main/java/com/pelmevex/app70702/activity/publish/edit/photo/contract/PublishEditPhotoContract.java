package com.pelmevex.app70702.activity.publish.edit.photo.contract;

import android.app.Activity;
import android.net.Uri;

import com.pelmevex.app70702.base.mvp.BasePresenter;
import com.pelmevex.app70702.base.mvp.BaseView;

/**
 * Pairs the presenter and view for the photo edit step; the presenter drives navigation after
 * editing.
 */
public class PublishEditPhotoContract {
    public interface Presenter extends BasePresenter {
        void nextStep(Activity activity);

        void deleteEditPhoto();

        /** The user leaves the editor without going on. */
        void onBack();
    }

    /**
     * The view only displays the photo handed over by the presenter.
     */
    public interface View extends BaseView<Presenter> {
        void showPhoto(Uri uri);
    }

    /** A view that is handed the photo's file path. */
    public interface View2 extends BaseView<Presenter> {
        void showPhoto(String photoPath);
    }
}
