/*
 * Bottom sheet that saves a picture. open stores the address and shows the sheet, and the save
 * entry runs save. save switches the button to a saving label and copies the source on a
 * background thread through download. It then posts back to the main thread to clear the saving
 * flag, toast the saved path or a failure, and dismiss. url and saving are only touched on the
 * main thread, and the worker gets its own copies.
 */
package com.pelmevex.app70702.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmevex.app70702.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The long-press menu of a picture: "save picture" downloads the picture at the given address
 * (http(s), file:// or a local path) into the app's pictures folder, showing progress on the
 * button, then tells the result in a toast.
 */
public class LoadingDialog extends Dialog {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final TextView tvSave;
    private String url;
    /**
     * Set while a copy runs, so further taps on the save entry are ignored until the result is
     * posted back.
     */
    private boolean saving;

    public LoadingDialog(Context context) {
        super(context, R.style.DialogTheme);
        setContentView(R.layout.dialog_save_picture);
        tvSave = findViewById(R.id.tv_save);
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** Shows the menu for the picture at url. */
    public void open(String url) {
        this.url = url;
        // Resets the label, because an earlier save leaves the saving text on it.
        tvSave.setText(R.string.save_picture);
        show();
    }

    public void showWithUrl(String url) {
        open(url);
    }

    private void save() {
        if (saving) {
            return;
        }
        // With no address, failure is reported at once and no thread is started.
        if (TextUtils.isEmpty(url)) {
            Toast.makeText(getContext(), R.string.save_picture_failed, Toast.LENGTH_SHORT).show();
            dismiss();
            return;
        }
        saving = true;
        tvSave.setText(R.string.save_picture_saving);
        // The worker uses a snapshot of url, so a later open with another address does not change
        // the running copy. The worker and the toasts use the application context, which outlives
        // the dialog.
        final String source = url;
        final Context appContext = getContext().getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final File saved = download(appContext, source);
                // Result handling runs on the main looper, where views and the saving flag may be
                // touched.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        saving = false;
                        if (saved != null) {
                            Toast.makeText(appContext, appContext.getString(R.string.save_picture_done, saved.getAbsolutePath()), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(appContext, R.string.save_picture_failed, Toast.LENGTH_SHORT).show();
                        }
                        // The user may have closed the sheet during the copy. The toast still
                        // shows, and dismiss is only called if the sheet is still open.
                        if (isShowing()) {
                            dismiss();
                        }
                    }
                });
            }
        }).start();
    }

    /** Copies the picture into the pictures folder; null when it cannot be read or written. */
    static File download(Context context, String source) {
        // Uses the app's external pictures folder, or a Pictures folder under internal files when
        // getExternalFilesDir returns null.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        // The file name comes from the last path segment. getName then keeps only the part after
        // any separator in it, e.g. a decoded segment a/b.png leaves b.png.
        String name = Uri.parse(source).getLastPathSegment();
        if (name != null) {
            name = new File(name).getName();
        }
        // Empty names, names without a dot, and the dot entries fall back to IMG_<current
        // millis>.jpg. For example, a source ending in /image/12345 gets such a name, while one
        // ending in /cat.png keeps cat.png.
        if (TextUtils.isEmpty(name) || !name.contains(".") || name.equals(".") || name.equals("..")) {
            name = "IMG_" + System.currentTimeMillis() + ".jpg";
        }
        // An existing file with the same name is overwritten.
        File target = new File(dir, name);
        InputStream in = null;
        OutputStream out = null;
        HttpURLConnection connection = null;
        try {
            // Network source: 15 s connect and read timeouts. Any status other than 200 returns
            // null before the target file is opened.
            if (source.startsWith("http://") || source.startsWith("https://")) {
                connection = (HttpURLConnection) new URL(source).openConnection();
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(15000);
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return null;
                }
                in = connection.getInputStream();
            } else {
                String path = source.startsWith("file://") ? Uri.parse(source).getPath() : source;
                in = new FileInputStream(path);
            }
            out = new FileOutputStream(target);
            // Copies through an 8 KB buffer until read returns -1 at end of stream.
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return target;
        } catch (IOException e) {
            // Deletes a partly written file when reading or writing fails.
            target.delete();
            return null;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException ignored) {
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
