/*
 * Starts a background thread from onCreateDialog that streams the address over HttpURLConnection
 * into a new timestamped .mp4 file, posting progress text to the main thread through a Handler.
 * The worker and the UI share only the volatile cancelled flag, which onDestroyView sets to end
 * the loop. At the end the worker posts one message, which is toasted, and the dialog is dismissed
 * if it is still added.
 */
package com.cyrofen.base.wedgit.dialog.videodownload;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import config.AppConfig;

/**
 * Downloads a video (its address) into the app's video folder, showing the progress in percent,
 * and closes with the saved file's path (or the failure) when done.
 */
public class DownVideoDialog extends DialogFragment {
    /**
     * Bound to the main looper, so posts from the worker thread run on the UI thread, where views
     * may be touched.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    private String url;
    private TextView progressText;
    /**
     * Volatile because the main thread writes it and the download thread reads it on every loop
     * pass.
     */
    private volatile boolean cancelled;

    public void show(FragmentManager manager, String url) {
        // Returns quietly when the state is saved. An already-added dialog keeps its running
        // download.
        if (manager == null || manager.isStateSaved() || isAdded()) {
            return;
        }
        this.url = url;
        this.cancelled = false;
        show(manager, "DownVideoDialog");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext());
        progressText = new TextView(requireContext());
        int pad = (int) (20 * getResources().getDisplayMetrics().density);
        progressText.setPadding(pad, pad, pad, pad);
        progressText.setText("正在下载 0%");
        dialog.setContentView(progressText);
        dialog.setCanceledOnTouchOutside(false);
        // After a restore url is null, so the address is read back from the saved state and the
        // download starts over in a new file.
        if (url == null && savedInstanceState != null) {
            url = savedInstanceState.getString("url");
        }
        download(url);
        return dialog;
    }

    @Override
    public void onDestroyView() {
        // Set before super, so the worker stops at its next loop pass and deletes the partial
        // file.
        cancelled = true;
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("url", url);
    }

    private void download(final String address) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String result;
                File target = null;
                try {
                    File dir = new File(AppConfig.VIDEO_LOCAL_FOLDER);
                    if (!dir.exists() && !dir.mkdirs()) {
                        throw new java.io.IOException("cannot create " + dir);
                    }
                    target = new File(dir, System.currentTimeMillis() + ".mp4");
                    HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
                    // This is -1 when the server sends no length. Progress is then never posted,
                    // and the text stays at 0%.
                    long total = connection.getContentLengthLong();
                    try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                        byte[] buffer = new byte[8192];
                        long done = 0;
                        int n;
                        while (!cancelled && (n = in.read(buffer)) > 0) {
                            out.write(buffer, 0, n);
                            done += n;
                            if (total > 0) {
                                // Multiplied before dividing so integer division still gives whole
                                // percents. For example, 4,096,000 of 8,192,000 bytes gives
                                // 409,600,000 / 8,192,000 = 50.
                                final int percent = (int) (done * 100 / total);
                                main.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (progressText != null) {
                                            progressText.setText("正在下载 " + percent + "%");
                                        }
                                    }
                                });
                            }
                        }
                    } finally {
                        connection.disconnect();
                    }
                    result = cancelled ? "已取消下载" : "视频已保存到" + target.getAbsolutePath();
                    if (cancelled) {
                        target.delete();
                    }
                } catch (Exception e) {
                    result = "下载失败";
                    if (target != null) {
                        target.delete();
                    }
                }
                final String message = result;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        // The fragment may be gone by now, so the toast and the dismiss are each
                        // skipped in that case.
                        if (getContext() != null) {
                            android.widget.Toast.makeText(getContext(), message, android.widget.Toast.LENGTH_SHORT).show();
                        }
                        if (isAdded()) {
                            dismissAllowingStateLoss();
                        }
                    }
                });
            }
        }).start();
    }
}
