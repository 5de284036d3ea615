/*
 * Two-entry chooser, built in code, that connects a web file input to the Activity Result API. A
 * setFilePathCallback call stores the page's callback, whether several files are wanted, and the
 * MIME type to ask for. The pick entry dismisses and launches GetContent or GetMultipleContents,
 * whose result comes back through deliver. deliver is the single exit: it hands a value to the
 * stored callback at most once and then clears it. That value may be the picked files, null on
 * cancel, or null when a newer request replaces the old one.
 */
package com.pelmevex.app70702.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.net.Uri;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.List;

/**
 * The chooser a web page's file input opens (onShowFileChooser of the system or the X5 engine):
 * pick from the gallery/files, or cancel. The picked files go to the page's callback; cancelling
 * answers it with null, as the WebView requires, so the input can be used again.
 */
public class PhotoDialog extends Dialog {
    /**
     * Shared by all instances, so each dialog registers under its own registry keys; reusing a key
     * would replace the earlier registration.
     */
    private static int launcherCount;

    private android.webkit.ValueCallback<Uri[]> filePathCallback;
    private boolean multiple;
    private String mimeType = "*/*";
    private ActivityResultLauncher<String> pickOne;
    private ActivityResultLauncher<String> pickMany;

    public PhotoDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(item(context, "从相册选择", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pick();
            }
        }));
        root.addView(item(context, "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        }));
        setContentView(root);
        // Back, an outside tap and the cancel entry all cancel the dialog and answer the page with
        // null. The plain dismiss in pick does not trigger this, so the callback is kept for the
        // picker's result.
        setOnCancelListener(dialog -> deliver(null));
        ComponentActivity activity = findActivity(context);
        if (activity != null) {
            // e.g. the third dialog created registers photo_dialog_one_3 and photo_dialog_many_3.
            int id = ++launcherCount;
            // A picker closed without a choice gives null, which is passed on as null. An empty
            // multi-select result also becomes null.
            ActivityResultCallback<Uri> one = uri -> deliver(uri == null ? null : new Uri[]{uri});
            ActivityResultCallback<List<Uri>> many = uris -> deliver(uris == null || uris.isEmpty() ? null : uris.toArray(new Uri[0]));
            // Registered straight on the registry. Unlike registerForActivityResult, this is not
            // tied to the activity's lifecycle state, so the dialog can be created after the
            // activity has started.
            pickOne = activity.getActivityResultRegistry().register("photo_dialog_one_" + id, new ActivityResultContracts.GetContent(), one);
            pickMany = activity.getActivityResultRegistry().register("photo_dialog_many_" + id, new ActivityResultContracts.GetMultipleContents(), many);
        }
    }

    /** The system engine's chooser request. */
    public void setFilePathCallback(android.webkit.ValueCallback<Uri[]> callback, WebChromeClient.FileChooserParams params) {
        // Answers any earlier request still pending with null before taking the new one;
        // setX5FilePathCallback does the same.
        deliver(null);
        this.filePathCallback = callback;
        // Null params mean a single pick of any type.
        this.multiple = params != null && params.getMode() == WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE;
        this.mimeType = mimeOf(params == null ? null : params.getAcceptTypes());
    }

    /** The X5 engine's chooser request. */
    public void setX5FilePathCallback(com.tencent.smtt.sdk.ValueCallback<Uri[]> callback, com.tencent.smtt.sdk.WebChromeClient.FileChooserParams params) {
        deliver(null);
        this.filePathCallback = callback;
        this.multiple = params != null && params.getMode() == com.tencent.smtt.sdk.WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE;
        this.mimeType = mimeOf(params == null ? null : params.getAcceptTypes());
    }

    private void pick() {
        // The launcher is chosen before dismiss. If the context chain held no ComponentActivity,
        // there is no launcher, and the page gets null at once.
        ActivityResultLauncher<String> launcher = multiple ? pickMany : pickOne;
        dismiss();
        if (launcher == null) {
            deliver(null);
            return;
        }
        launcher.launch(mimeType);
    }

    private void deliver(Uri[] result) {
        // Cleared before the call, so a deliver re-entered from inside the callback finds nothing
        // to answer.
        android.webkit.ValueCallback<Uri[]> callback = filePathCallback;
        filePathCallback = null;
        if (callback != null) {
            callback.onReceiveValue(result);
        }
    }

    private static String mimeOf(String[] acceptTypes) {
        if (acceptTypes != null && acceptTypes.length > 0 && acceptTypes[0] != null && !acceptTypes[0].trim().isEmpty()) {
            String type = acceptTypes[0].trim();
            return type.startsWith(".") ? "*/*" : type;
        }
        return "*/*";
    }

    private static ComponentActivity findActivity(Context context) {
        // Unwraps wrappers such as a themed context until it reaches a ComponentActivity. An
        // application context, or any chain without an activity, ends in null.
        while (context instanceof ContextWrapper) {
            if (context instanceof ComponentActivity) {
                return (ComponentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private static TextView item(Context context, String text, View.OnClickListener listener) {
        TextView view = new TextView(context);
        // Each row gets 16 dp padding on all sides, e.g. 48 px at density 3.0, with centred 16 sp
        // text.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.parseColor("#333333"));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setText(text);
        view.setOnClickListener(listener);
        return view;
    }
}
