/*
 * Shows a full-screen dialog with a WebView loading the given url at the top and a bar with "save
 * poster" and "close" buttons below it. setData must run before show, because onCreateDialog reads
 * url when it builds the dialog. Saving hands the WebView to WebCapture with scroll capture over
 * at most 10 screens. Each bitmap passed to onSuccess is written as a JPEG into
 * AppConfig.IMAGE_DIR, and a toast reports the path or a failure.
 */
package com.pelmevex.app70702.wedgit.postview;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.cyrofen.base.entity.webview.ShareEntity;
import com.wangjing.utilslibrary.image.BitmapUtils;

import java.io.File;

import capture.WebCapture;
import config.AppConfig;
import poster.PosterCallback;

/**
 * The share poster of a thread: the thread's share page (its url) shown full screen, with "save
 * poster", which captures the page as one picture into the app's picture folder, and "close".
 * The share entity names the thread; firstPage tells whether the reader only saw its first page.
 */
public class NewSharePosterView extends DialogFragment {
    private String url;
    private ShareEntity shareEntity;
    private boolean firstPage;
    private WebView webView;

    public void setData(String url, ShareEntity shareEntity, boolean firstPage) {
        this.url = url;
        this.shareEntity = shareEntity;
        this.firstPage = firstPage;
    }

    public void show(FragmentActivity activity) {
        // Committing the dialog after the activity has saved its state would throw in the fragment
        // transaction, so the call is dropped then. It is also dropped for a missing or finishing
        // activity.
        if (activity == null || activity.isFinishing() || activity.getSupportFragmentManager().isStateSaved()) {
            return;
        }
        show(activity.getSupportFragmentManager(), "NewSharePosterView");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // This field is set only here, so savePoster does nothing until the dialog has been
        // created.
        webView = new WebView(requireContext());
        webView.setWebViewClient(new WebViewClient());
        if (url != null) {
            webView.loadUrl(url);
        }
        // A height of 0 with weight 1 gives the WebView all the height that the button bar leaves.
        root.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout bar = new LinearLayout(requireContext());
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.addView(button("保存海报", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                savePoster();
            }
        }), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(button("关闭", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Allowing state loss lets close work even after the activity has saved its state.
                dismissAllowingStateLoss();
            }
        }), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar);
        dialog.setContentView(root);
        return dialog;
    }

    private void savePoster() {
        // The fragment may already be detached, or the dialog may not be built yet.
        if (getActivity() == null || webView == null) {
            return;
        }
        new WebCapture.Builder(getActivity()).setWebView(webView).setScrollCapture(true).setMaxScreens(10).setCallback(new PosterCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(Bitmap bitmap, boolean isLast) {
                // For tid 42 the name is poster_42_<millis>.jpg; without a share entity it is
                // poster_<millis>.jpg. The millisecond stamp gives later saves different names.
                String name = "poster_" + (shareEntity == null ? "" : shareEntity.getTid() + "_") + System.currentTimeMillis() + ".jpg";
                // A null return is reported below as a failed save.
                String path = BitmapUtils.saveToFile(bitmap, new File(AppConfig.IMAGE_DIR, name), 90, true);
                // The callback can arrive after the dialog has been dismissed, when getContext is
                // null. The toast is then skipped.
                if (getContext() != null) {
                    Toast.makeText(getContext(), path == null ? "保存失败" : "海报已保存到" + path, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(int errorType, String error) {
                if (getContext() != null) {
                    Toast.makeText(getContext(), "保存失败", Toast.LENGTH_SHORT).show();
                }
            }
        }).build().start();
    }

    private TextView button(String text, View.OnClickListener listener) {
        TextView view = new TextView(requireContext());
        // This sets 14dp of padding on every side, converted with the current display density.
        int pad = (int) (14 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        view.setTextColor(Color.parseColor("#333333"));
        view.setText(text);
        view.setOnClickListener(listener);
        return view;
    }
}
