/* Stand-in for the Qiniu Pili short-video SDK's PLVideoSaveListener. */
package com.qiniu.pili.droid.shortvideo;

/** Hears how saving (transcoding) a video goes. */
public interface PLVideoSaveListener {
    void onSaveVideoSuccess(String path);

    void onSaveVideoFailed(int errorCode);

    void onSaveVideoCanceled();

    void onProgressUpdate(float percentage);
}
