/*
 * Declares both sides of the video editor screen. The presenter owns playback, filter choice,
 * cover choice and saving. The view supplies the GL surface, sets up gestures, and shows the
 * filter sheet, filter name, cover sheet and progress dialog.
 */
package com.pelmevex.app70702.activity.publish.edit.video.contract;

import android.app.Activity;
import android.opengl.GLSurfaceView;

import com.pelmevex.app70702.base.mvp.BasePresenter;
import com.qiniu.pili.droid.shortvideo.PLBuiltinFilter;

public class PublishEditVideoContract {
    public interface Presenter extends BasePresenter {
        void initEditor();

        void nextStep(Activity activity);

        void onResume();

        void onPause();

        void deleteVideo();

        void chooseFilterByBottomSheet();

        void setFilter(String filterName);

        /**
         * The int argument's sign picks the direction; the implementation moves one filter forward
         * for a negative value and back otherwise.
         */
        void switchFilter(int index);

        void changeFilter(int position);

        void selectCover();

        void playFrameAt(int seekToTime);

        void finalSelectCoverTime(int selectCoverTime);

        void resumePlayback();
    }

    public interface View {
        GLSurfaceView getSurface();

        void detectFilterGesture();

        void dispatchTouchEvent();

        void showFilterBottomSheet(PLBuiltinFilter[] builtinFilterList, String currentFilter);

        void showFilterDesc(String name);

        void showProgress(String desc);

        void dismissProgress();

        /**
         * coverTime is the cover position chosen so far, so the sheet can open on it.
         */
        void showCoverBottomSheet(String originPath, long videoDuration, long coverTime);
    }
}
