/*
 * Builds a three-entry menu dialog in code and acts on the tapped entry: it saves the picture
 * through ImageSaveUtil and shows a toast with the outcome, or it hands the thread data and the
 * picture address to ShareUtil for WeChat. setShareInfo must run before the WeChat entry is
 * tapped. showImageMenu records the picture address that both actions read, so both setters must
 * be called before any entry is used.
 */
package com.pelmevex.app70702.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cyrofen.base.util.ImageSaveUtil;
import com.pelmevex.app70702.util.ShareUtil;

/**
 * The menu a long press on a picture in a thread page opens: save the picture, send it to WeChat
 * (with the thread it comes from, set by {@link #setShareInfo}), or cancel.
 */
public class PostShareDialog extends Dialog {
    /**
     * Kept for building the entries and for the toasts and ShareUtil, which run after the dialog
     * has been dismissed.
     */
    private final Context context;
    private String tid;
    private String link;
    private int from;
    private String imageUrl;

    public PostShareDialog(Context context) {
        super(context);
        this.context = context;
        // The title feature has to be requested before setContentView adds content, as Android
        // requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(item("保存图片", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each entry dismisses the menu first, so it is gone before the save or share
                // starts.
                dismiss();
                saveImage();
            }
        }));
        root.addView(item("发送给微信好友", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Reads tid, link and from as setShareInfo left them; if it was never called they
                // are null, null and 0.
                new ShareUtil(PostShareDialog.this.context, tid, "", link, "", imageUrl, from, 0, null, null).share2Wechat();
            }
        }));
        root.addView(item("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        }));
        setContentView(root);
    }

    /** The thread the pictures belong to: its id, its page and the share source kind. */
    public void setShareInfo(String tid, String link, int from) {
        this.tid = tid;
        this.link = link;
        this.from = from;
    }

    /** Opens the menu for the picture at {@code imageUrl}. */
    public void showImageMenu(String imageUrl) {
        // The address is stored even when it is null or empty; in that case the menu just does not
        // open.
        this.imageUrl = imageUrl;
        if (imageUrl == null || imageUrl.isEmpty()) {
            return;
        }
        show();
    }

    private void saveImage() {
        ImageSaveUtil.saveImage(imageUrl, new ImageSaveUtil.SaveCallback() {
            @Override
            public void onError(String msg) {
                Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(String msg) {
                Toast.makeText(context, "图片已保存到" + msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private TextView item(String text, View.OnClickListener listener) {
        TextView view = new TextView(context);
        // Sixteen density-independent pixels converted to real pixels and truncated: on a density
        // of 2.0 this is 32.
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
