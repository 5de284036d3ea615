package router;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyrofen.base.entity.MapAddressResultData;
import com.cyrofen.base.router.QfRouterClass;

import callback.DataCallback;

/**
 * What {@link QfRouter} asks of the application: the application sets one delegate at start-up
 * (MyApplication.initRouter) that opens links through the app's link router, picks a location,
 * and names the class of each {@link QfRouterClass} screen.
 */
public interface RouterDelegate {

    /** Opens a link through the app's router and gives the Intent it started, if any. */
    Intent getJumpIntent(@NonNull Context context, String jumpType, Bundle bundle);

    /** Opens an item of a list (its id, texts, picture and type) by its link. */
    void openItem(@NonNull Context context, int id, @NonNull String title, @NonNull String subtitle, String localImgPath, int type, @NonNull String routerString);

    /** Lets the user pick a location; the callback gets the place. */
    void chooseLocation(@NonNull Context context, @Nullable String tip, @Nullable String latitude, @Nullable String longitude, boolean sync, @NonNull String from, @NonNull DataCallback<MapAddressResultData> callback);

    /** Opens a link on one tab of a module. */
    void openModuleTab(@NonNull Context context, String jumpType, int module_id, int tab_id);

    /** Opens a link unless a link was opened a moment ago; gives the result code of the opening. */
    int openWithDelayCheck(@NonNull Context context, String jumpType, @Nullable Boolean shouldDelayClick);

    /** The class of a screen, or null for a key the application does not map. */
    Class getActivityClass(QfRouterClass clazz);
}
