/*
 * Every public entry point goes through mapIntent, which stores the caller's callback in one
 * static slot and builds an intent to BaiduMapActivity with the parsed coordinates. Each entry
 * point adds its own extras and starts the map screen. The map screen later calls
 * onLocationChosen, which takes the stored callback, clears the slot and passes it the place. Only
 * one request can wait at a time: starting another before a result arrives replaces the earlier
 * callback, and that earlier callback is never called.
 */
package com.pelmevex.app70702.activity.Pai;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.cyrofen.base.entity.MapAddressResultData;
import com.pelmevex.app70702.activity.Chat.BaiduMapActivity;

import callback.DataCallback;

/**
 * Opens the map screen to choose a place or to show one. The caller's callback waits for the place
 * the map screen reports through {@link #onLocationChosen}; a newer request replaces it.
 */
public class LocationHelper {

    /**
     * Shared by all entry points. mapIntent sets it, onLocationChosen empties it, and it keeps the
     * caller's callback (and whatever that refers to) alive until then.
     */
    private static DataCallback<MapAddressResultData> pending;

    private LocationHelper() {
    }

    /**
     * Lets the user choose a place, starting at latitude/longitude (may be empty); tip is the hint
     * shown, from names the calling page, sync whether the choice may be synced to the post.
     */
    public static void chooseLocation(Context context, String tip, String latitude, String longitude, boolean sync, String from, DataCallback<MapAddressResultData> callback) {
        // mapIntent has to run first: it records the callback and sets the coordinate extras that
        // these calls then add to.
        Intent intent = mapIntent(context, latitude, longitude, callback);
        intent.putExtra("tip", tip);
        intent.putExtra("sync", sync);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    /** Lets the user choose a place for a publish page; source is AppConstants.Location.Source (FORUM, PAI). */
    public static void chooseLocation(Context context, String latitude, String longitude, int source, DataCallback<MapAddressResultData> callback) {
        Intent intent = mapIntent(context, latitude, longitude, callback);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    /** Lets the user pick a place, as a list or on the map (AppConstants.Location.OperationStyle). */
    public static void selectLocation(Context context, String latitude, String longitude, int operationStyle, DataCallback<MapAddressResultData> callback) {
        Intent intent = mapIntent(context, latitude, longitude, callback);
        intent.putExtra("operation_style", operationStyle);
        context.startActivity(intent);
    }

    /** Shows a place on the map (the chat's location messages); the user can't choose another. */
    public static void showLocation(Context context, String latitude, String longitude, String address, boolean closeSearch, String from, DataCallback<MapAddressResultData> callback) {
        Intent intent = mapIntent(context, latitude, longitude, callback);
        intent.putExtra("address", address);
        // Always true for display, unlike the choose and select paths, which never set it.
        intent.putExtra("close_choose_address", true);
        intent.putExtra("close_search", closeSearch);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    /** Same as {@link #showLocation}. */
    public static void openLocation(Context context, String latitude, String longitude, String address, boolean closeSearch, String from, DataCallback<MapAddressResultData> callback) {
        showLocation(context, latitude, longitude, address, closeSearch, from, callback);
    }

    /** Same as {@link #showLocation} (a post's place). */
    public static void openMap(Context context, String latitude, String longitude, String address, boolean closeSearch, String from, DataCallback<MapAddressResultData> callback) {
        showLocation(context, latitude, longitude, address, closeSearch, from, callback);
    }

    /** Called by the map screen with the place the user chose; hands it to the waiting caller. */
    public static void onLocationChosen(MapAddressResultData data) {
        // The slot is read and cleared before the callback runs, so a callback that starts a new
        // map request keeps its new slot, and a second report finds null and does nothing.
        DataCallback<MapAddressResultData> callback = pending;
        pending = null;
        // A null place still clears the slot, so that caller is never answered.
        if (callback != null && data != null) {
            callback.getData(data);
        }
    }

    private static Intent mapIntent(Context context, String latitude, String longitude, DataCallback<MapAddressResultData> callback) {
        // Set before the activity starts, so the callback is already in place whenever the map
        // screen reports.
        pending = callback;
        Intent intent = new Intent(context, BaiduMapActivity.class);
        intent.putExtra("latitude", parse(latitude));
        intent.putExtra("longitude", parse(longitude));
        // Starting an activity from a non-Activity context, such as an application context,
        // requires FLAG_ACTIVITY_NEW_TASK on Android.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /**
     * Turns coordinate text into a double, trimming spaces first: " 30.5 " gives 30.5, while null,
     * "", "  " or "abc" give 0, so the map starts at 0,0 when no usable coordinates are given.
     */
    private static double parse(String value) {
        try {
            return value == null || value.trim().isEmpty() ? 0 : Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
