/*
 * Maps a page's capture resources to Android runtime permissions and answers the page through
 * PermissionRequestWrapper, so one routine serves both WebView engines. It also picks a fallback
 * web address from AppConfig.
 */
package com.pelmevex.app70702.webviewlibrary;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import config.AppConfig;

/**
 * Helpers for the app's web pages: camera/microphone requests of a page, and the address that
 * page components (the reply box, ...) load when no page of their own is given.
 */
public final class WebViewUtil {

    /** A page's permission request, the same for the system and the X5 WebView. */
    public interface PermissionRequestWrapper {
        String[] getResources();

        void grant(String[] resources);

        void deny();
    }

    /**
     * Request code passed with the runtime-permission prompt, so its result can be told apart in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_CODE_WEB_PERMISSION = 1201;

    private WebViewUtil() {
    }

    /**
     * Grants the page what the app itself may use: video capture needs the CAMERA permission,
     * audio capture RECORD_AUDIO. What the app lacks is asked of the user (the page may ask again
     * once it is granted); a request of which nothing can be granted is denied.
     */
    public static void handlePermissionRequest(Context context, PermissionRequestWrapper request) {
        String[] resources = request.getResources();
        // Null or empty resources leave nothing to grant, so the request is denied at once.
        if (resources == null || resources.length == 0) {
            request.deny();
            return;
        }
        List<String> granted = new ArrayList<>();
        List<String> missing = new ArrayList<>();
        for (String resource : resources) {
            String permission = permissionFor(resource);
            if (permission == null) {
                // Resources with no mapped permission are neither granted nor asked for.
                continue;
            }
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                granted.add(resource);
            } else if (!missing.contains(permission)) {
                missing.add(permission);
            }
        }
        // Example: camera granted, microphone not: the page gets VIDEO_CAPTURE now, and
        // RECORD_AUDIO is requested. Prompting needs an Activity; with any other context the
        // missing permissions are only left out.
        if (!missing.isEmpty() && context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context, missing.toArray(new String[0]), REQUEST_CODE_WEB_PERMISSION);
        }
        // The request is always answered, by grant or by deny, before the method returns.
        if (granted.isEmpty()) {
            request.deny();
        } else {
            request.grant(granted.toArray(new String[0]));
        }
    }

    private static String permissionFor(String resource) {
        if ("android.webkit.resource.VIDEO_CAPTURE".equals(resource)) {
            return Manifest.permission.CAMERA;
        }
        if ("android.webkit.resource.AUDIO_CAPTURE".equals(resource)) {
            return Manifest.permission.RECORD_AUDIO;
        }
        return null;
    }

    /** The site's web root from the base settings (wap host, else the web base URL). */
    public static String getDefaultUrl(Context context) {
        String wapHost = AppConfig.getInstance().getWapHost();
        if (!TextUtils.isEmpty(wapHost)) {
            return wapHost;
        }
        String base = AppConfig.getInstance().getWebBaseUrl();
        // Never returns null: with neither address set it returns "".
        return base == null ? "" : base;
    }
}
