/*
 * Bottom sheet for choosing a greeting. The constructor inflates dialog_pai_hi once and pins the
 * window to the bottom at full width. Each call to show fills the header and rebuilds one
 * item_pai_hi row per greeting, so one instance can be reused for different people. A tapped row
 * posts a PaiGreetEvent on BusProvider.INSTANCE and dismisses. The other four public show methods
 * just forward to show.
 */
package com.pelmevex.app70702.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrofen.base.util.BusProvider;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.entity.pai.PaiHiEntity;
import com.pelmevex.app70702.event.pai.PaiGreetEvent;

import java.util.List;

/**
 * The "say hi" sheet: the person's avatar and name over the list of greetings to choose from.
 * Choosing one posts a {@link PaiGreetEvent} carrying the person's uid, the greeting's id and the
 * tag this dialog was made with, so only the screen that opened it sends the greeting.
 */
public class PaiHiDialog extends Dialog {
    /**
     * Copied into every event so that subscribers can tell which dialog the greeting came from.
     */
    private final String tag;
    private final SimpleDraweeView sdvAvatar;
    private final TextView tvName;
    private final View ivVip;
    private final LinearLayout llHiList;

    public PaiHiDialog(Context context, String tag) {
        super(context, R.style.DialogTheme);
        this.tag = tag;
        setContentView(R.layout.dialog_pai_hi);
        sdvAvatar = findViewById(R.id.sdv_avatar);
        tvName = findViewById(R.id.tv_name);
        ivVip = findViewById(R.id.iv_vip);
        llHiList = findViewById(R.id.ll_hi_list);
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

    /** Fills the sheet for the person uid with the greetings and shows it. */
    public void show(final int uid, List<PaiHiEntity.PaiHiData> hiList, String avatar, String username, boolean isVip) {
        // An empty avatar leaves whatever image the view already holds, e.g. from an earlier show
        // on this instance.
        if (!TextUtils.isEmpty(avatar)) {
            sdvAvatar.setImageURI(Uri.parse(avatar));
        }
        tvName.setText(username);
        // When isVip is false, the VIP badge is removed from the layout entirely, not just hidden.
        ivVip.setVisibility(isVip ? View.VISIBLE : View.GONE);
        // Cleared on every show so rows from a previous person are not kept or duplicated.
        llHiList.removeAllViews();
        // A null list shows the header with no greetings.
        if (hiList != null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            for (final PaiHiEntity.PaiHiData data : hiList) {
                // Inflated with the list as parent but not attached, so the row's layout params
                // are applied before addView.
                TextView item = (TextView) inflater.inflate(R.layout.item_pai_hi, llHiList, false);
                item.setText(data.getText());
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // uid and data are captured per row. The event is posted before the sheet
                        // closes.
                        BusProvider.INSTANCE.post(new PaiGreetEvent(uid, data.getId(), tag));
                        dismiss();
                    }
                });
                llHiList.addView(item);
            }
        }
        show();
    }

    /**
     * This and the next three methods are plain aliases of show with the same arguments.
     */
    public void showHiDialog(int uid, List<PaiHiEntity.PaiHiData> hiList, String avatar, String username, boolean isVip) {
        show(uid, hiList, avatar, username, isVip);
    }

    public void showHiList(int uid, List<PaiHiEntity.PaiHiData> hiList, String avatar, String username, boolean isVip) {
        show(uid, hiList, avatar, username, isVip);
    }

    public void showDialog(int uid, List<PaiHiEntity.PaiHiData> hiList, String avatar, String username, boolean isVip) {
        show(uid, hiList, avatar, username, isVip);
    }

    public void setupHiData(int uid, List<PaiHiEntity.PaiHiData> hiList, String avatar, String username, boolean isVip) {
        show(uid, hiList, avatar, username, isVip);
    }
}
