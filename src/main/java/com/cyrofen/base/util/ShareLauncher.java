/*
 * Two independent launchers with no shared state. launchMiniProgram sends a mini-program launch
 * request through an API object made from the application context and the configured app id. share
 * joins the entity's title and link into one text and opens the system chooser for ACTION_SEND
 * with it.
 */
package com.cyrofen.base.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.cyrofen.base.entity.webview.ShareEntity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.wangjing.utilslibrary.ActivityUtil;

import config.AppInfo;

/**
 * Hands content over to other apps: a WeChat mini-program (the link host {@code gominiprogram},
 * through the WeChat SDK and the app's WeChat app id), or a share through the system's share sheet
 * (the thread screen's share panel). The first commit lacks it.
 */
public class ShareLauncher {

    /** Opens the WeChat mini-program {@code pid} (its original id) at {@code path}. */
    public static void launchMiniProgram(String pid, String path) {
        IWXAPI api = WXAPIFactory.createWXAPI(ActivityUtil.getContext(), AppInfo.wxAppId);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = pid;
        req.path = path;
        // The release type opens the published mini-program, not a development or trial build.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }

    /** Shares the entity's title and link as text through the system's share sheet. */
    public static void share(Context context, ShareEntity entity) {
        StringBuilder text = new StringBuilder();
        if (!TextUtils.isEmpty(entity.getTitle())) {
            text.append(entity.getTitle());
        }
        if (!TextUtils.isEmpty(entity.getLink())) {
            // The newline goes only between two parts. Title and link give title, newline, link;
            // only one of them gives that part alone; neither gives an empty text.
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(entity.getLink());
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, entity.getTitle());
        send.putExtra(Intent.EXTRA_TEXT, text.toString());
        Intent chooser = Intent.createChooser(send, entity.getTitle());
        // The new-task flag lets a non-activity context start the chooser.
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}
