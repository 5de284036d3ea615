/* Stand-in for the Qiniu Pili short-video SDK's PLShortVideoTranscoder (its native encoder can't run here). */
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Makes a smaller copy of a video for upload. Without an encoder the stand-in writes the source
 * unchanged to the destination (any size and bitrate asked for), on a worker thread, and reports
 * progress, then success with the destination path or failure (-1: the source can't be read or
 * the copy can't be written).
 */
public class PLShortVideoTranscoder {
    private final String srcPath;
    private final String dstPath;
    private final PLMediaFile srcFile;
    private volatile boolean canceled;

    public PLShortVideoTranscoder(Context context, String srcPath, String dstPath) {
        this.srcPath = srcPath;
        this.dstPath = dstPath;
        this.srcFile = new PLMediaFile(srcPath);
    }

    public int getSrcWidth() {
        return srcFile.getVideoWidth();
    }

    public int getSrcHeight() {
        return srcFile.getVideoHeight();
    }

    public int getSrcBitrate() {
        return srcFile.getVideoBitrate();
    }

    public boolean transcode(int width, int height, int bitrate, final PLVideoSaveListener listener) {
        canceled = false;
        new Thread(new Runnable() {
            @Override
            public void run() {
                File src = new File(srcPath);
                File dst = new File(dstPath);
                if (dst.getParentFile() != null) {
                    dst.getParentFile().mkdirs();
                }
                long total = Math.max(1, src.length());
                long done = 0;
                try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
                    byte[] buffer = new byte[64 * 1024];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        if (canceled) {
                            listener.onSaveVideoCanceled();
                            return;
                        }
                        out.write(buffer, 0, read);
                        done += read;
                        listener.onProgressUpdate(Math.min(1f, done / (float) total));
                    }
                } catch (IOException e) {
                    listener.onSaveVideoFailed(-1);
                    return;
                }
                listener.onSaveVideoSuccess(dstPath);
            }
        }, "transcoder").start();
        return true;
    }

    public void cancelTranscode() {
        canceled = true;
    }
}
