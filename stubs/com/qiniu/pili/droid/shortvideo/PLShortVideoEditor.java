/* Stand-in for the Qiniu Pili short-video SDK's PLShortVideoEditor (its native renderer and encoder can't run here). */
package com.qiniu.pili.droid.shortvideo;

import android.opengl.GLSurfaceView;

import java.io.File;

/**
 * Plays a video on a surface with a filter, and saves the edit. Nothing is drawn here: the stand-in
 * keeps the playback state, position and filter; it has no built-in filters (they are the SDK's
 * assets). Saving copies the source to the destination through the transcoder stand-in (on a worker
 * thread, with progress, then success with the destination path), and then removes the source
 * unless the setting keeps it.
 */
public class PLShortVideoEditor {
    private final GLSurfaceView surface;
    private final PLVideoEditSetting setting;
    private PLVideoSaveListener saveListener;
    private boolean playing;
    private int positionMs;
    private String builtinFilter;

    public PLShortVideoEditor(GLSurfaceView surface, PLVideoEditSetting setting) {
        this.surface = surface;
        this.setting = setting;
    }

    public void startPlayback() {
        positionMs = 0;
        playing = true;
    }

    public void stopPlayback() {
        playing = false;
    }

    public void pausePlayback() {
        playing = false;
    }

    public void resumePlayback() {
        playing = true;
    }

    public void seekTo(int timeMs) {
        positionMs = timeMs;
    }

    public long getDurationMs() {
        return new PLMediaFile(setting.sourceFilepath).getDurationMs();
    }

    public PLBuiltinFilter[] getBuiltinFilterList() {
        return new PLBuiltinFilter[0];
    }

    /** null: no filter. */
    public void setBuiltinFilter(String name) {
        builtinFilter = name;
    }

    public void setVideoSaveListener(PLVideoSaveListener listener) {
        saveListener = listener;
    }

    public void save() {
        final PLVideoSaveListener listener = saveListener;
        new PLShortVideoTranscoder(surface.getContext(), setting.sourceFilepath, setting.destFilepath)
                .transcode(0, 0, 0, new PLVideoSaveListener() {
                    @Override
                    public void onSaveVideoSuccess(String path) {
                        if (!setting.keepOriginFile) {
                            new File(setting.sourceFilepath).delete();
                        }
                        listener.onSaveVideoSuccess(path);
                    }

                    @Override
                    public void onSaveVideoFailed(int errorCode) {
                        listener.onSaveVideoFailed(errorCode);
                    }

                    @Override
                    public void onSaveVideoCanceled() {
                        listener.onSaveVideoCanceled();
                    }

                    @Override
                    public void onProgressUpdate(float percentage) {
                        listener.onProgressUpdate(percentage);
                    }
                });
    }
}
