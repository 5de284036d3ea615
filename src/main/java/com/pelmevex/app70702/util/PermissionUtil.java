/*
 * Wraps ContextCompat checks and ActivityCompat requests in small yes/no helpers and callbacks,
 * and builds AlertDialog and Custom2btnDialog prompts whose buttons dismiss the dialog before
 * running the caller's code. The request helpers only start the system prompt; its answer goes to
 * the activity under REQUEST_LOCATION, never back through these methods. Dialog texts take their
 * permission label from the type numbers 1 (storage) to 4 (location).
 */
package com.pelmevex.app70702.util;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runtime permission checks the screens share: location, storage and media pictures, and the
 * dialogs that explain a permission or send the user to the app's settings page.
 */
public class PermissionUtil {

    /** Told whether the permission is there once the check is done. */
    public interface PermissionCallback {
        void hasPermission();

        void noPermission();
    }

    /**
     * The request code an activity sees in onRequestPermissionsResult for the location requests
     * made here.
     */
    private static final int REQUEST_LOCATION = 1001;

    private static boolean granted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private static boolean hasLocation(Context context) {
        // Either precise or approximate location is enough.
        return granted(context, Manifest.permission.ACCESS_FINE_LOCATION)
                || granted(context, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * Answers hasPermission when location may be read; otherwise asks for it (the answer reaches
     * the activity's onRequestPermissionsResult) and answers noPermission.
     */
    public static void checkLocationPermission(Activity activity, String tip, PermissionCallback callback) {
        if (hasLocation(activity)) {
            callback.hasPermission();
        } else {
            // Both location permissions are asked for in one system prompt.
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_LOCATION);
            // noPermission runs right after the request is sent, before the user has answered, so
            // a later grant is not reported through this callback.
            callback.noPermission();
        }
    }

    /** True when location may be read; otherwise asks for it and returns false. */
    public static boolean checkGpsPermission(Activity activity) {
        if (hasLocation(activity)) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_LOCATION);
        return false;
    }

    /** Pictures may be read: READ_MEDIA_IMAGES from Android 13 on, external storage before. */
    public static boolean hasStoragePermission(Context context) {
        if (Build.VERSION.SDK_INT >= 33) {
            // On API 33 and later the old storage permission is not consulted at all.
            return granted(context, "android.permission.READ_MEDIA_IMAGES");
        }
        return granted(context, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** On Android 13 and later pictures need READ_MEDIA_IMAGES, which is not granted yet. */
    public static boolean needMediaPermission(Context context) {
        return Build.VERSION.SDK_INT >= 33 && !granted(context, "android.permission.READ_MEDIA_IMAGES");
    }

    /** Both reading and writing external storage are granted. */
    public static boolean hasReadWritePermission(Context context) {
        // Checks the storage permissions on every API level, unlike hasStoragePermission.
        return granted(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                && granted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static String name(int type) {
        // 1 storage/pictures, 2 camera, 3 microphone, 4 location
        switch (type) {
            case 2:
                return "相机";
            case 3:
                return "麦克风";
            case 4:
                return "定位";
            // Any type other than 2, 3 or 4, type 1 included, gets the storage label.
            default:
                return "存储";
        }
    }

    /**
     * Explains why the permission of the given type is needed (tip, or a default text); "去设置"
     * runs onSetting, "取消" just closes.
     */
    public static void showPermissionDialog(Context context, int type, String tip, final Function0<Unit> onSetting) {
        showPermissionDialog(context, type, tip, onSetting, null);
    }

    /** As above; "取消" also runs onCancel. */
    public static void showPermissionDialog(Context context, int type, String tip, final Function0<Unit> onSetting,
                                            final Function0<Unit> onCancel) {
        // A null or empty tip gives the default text naming the permission; type 2, for example,
        // asks for the camera.
        String text = tip == null || tip.isEmpty() ? "需要" + name(type) + "权限才能继续，请在设置中开启" : tip;
        new AlertDialog.Builder(context)
                .setMessage(text)
                .setPositiveButton("去设置", (dialog, which) -> {
                    // Both buttons dismiss first; a null callback just closes the dialog.
                    dialog.dismiss();
                    if (onSetting != null) {
                        onSetting.invoke();
                    }
                })
                .setNegativeButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                    if (onCancel != null) {
                        onCancel.invoke();
                    }
                })
                .show();
    }

    /** The permission was denied for good: offers the app's settings page. */
    public static void showAlwaysDenyDialog(final Context context, int type) {
        new AlertDialog.Builder(context)
                .setMessage(name(type) + "权限已被禁止，请在设置中开启")
                .setPositiveButton("去设置", (dialog, which) -> {
                    dialog.dismiss();
                    // Opens this app's page in the system settings, found by its package name.
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", context.getPackageName(), null));
                    // Starting an activity from a context that is not an Activity needs
                    // FLAG_ACTIVITY_NEW_TASK, otherwise Android refuses the start.
                    if (!(context instanceof Activity)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                })
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * Tells the user, before the system asks, why location is wanted; the listener hears which
     * button was pressed. Shown over context, or over the top activity when context is null.
     */
    public static void permissionIntrDialog(Context context, final Custom2btnDialog.OperationLisenter listener) {
        permissionIntrDialog(context, listener, "为了给您提供所在地的天气，需要获取您的定位权限");
    }

    /** {@link #permissionIntrDialog(Context, Custom2btnDialog.OperationLisenter)} with the caller's own reason. */
    public static void permissionIntrDialog(Context context, final Custom2btnDialog.OperationLisenter listener, String message) {
        // With no context and no top activity nothing is shown and the listener is never called.
        Context top = context != null ? context : com.wangjing.utilslibrary.ActivityUtil.getTopActivity();
        if (top == null) {
            return;
        }
        final Custom2btnDialog dialog = new Custom2btnDialog(top);
        dialog.setOpereationListener(new Custom2btnDialog.OperationLisenter() {
            @Override
            public void onConfirm() {
                // The dialog closes before the caller's listener runs; listener must not be null.
                dialog.dismiss();
                listener.onConfirm();
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
                listener.onCancel();
            }
        });
        dialog.showInfo(message, "确定", "取消");
    }
}
