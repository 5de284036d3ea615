/*
 * Turns a collect result into a short toast on the activity ActivityUtil reports as topmost. The
 * class holds no state: both static fields point at the single instance the private constructor
 * allows.
 */
package com.cyrofen.base.wedgit.collect;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.cyrofen.base.entity.my.CollectResponse;
import com.wangjing.utilslibrary.ActivityUtil;

/**
 * The toast shown after an item was collected: it names the folder the item went into. Callers
 * reach it as {@code INSTANCE} or {@code instance}.
 */
public final class CollectToastUtil {
    public static final CollectToastUtil INSTANCE = new CollectToastUtil();
    public static final CollectToastUtil instance = INSTANCE;

    private CollectToastUtil() {
    }

    /**
     * @param favorite the folder from the server's answer (may be null: the default folder)
     * @param targetId the collected item's id
     * @param type     the kind of item (1 a thread from the share panel, 2 a thread or side item)
     */
    public void showCollectToast(CollectResponse.Favorite favorite, int targetId, int type) {
        Activity activity = ActivityUtil.getTopActivity();
        // With no activity on top there is no window for the toast, so the call does nothing.
        if (activity == null) {
            return;
        }
        // A null folder, or a folder with an empty name, gives the generic success text. A folder
        // named X gives the text with X inside the corner brackets.
        String text = favorite == null || TextUtils.isEmpty(favorite.getName())
                ? "收藏成功" : "已收藏到「" + favorite.getName() + "」";
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
    }
}
