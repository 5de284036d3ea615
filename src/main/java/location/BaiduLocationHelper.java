/*
 * A singleton that answers a location request at once from the newest fix an enabled provider
 * already holds, without starting a new fix, and can add an address from the platform geocoder.
 * init stores an application context, the key and a cache flag. requestLocation falls back to that
 * context and calls the callback exactly once, on the calling thread.
 */
package location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import com.cyrofen.base.entity.LocationResultEntity;

import java.util.List;
import java.util.Locale;

/**
 * The device's location for the app (check-ins, nearby posts, the debug page). The map SDK the
 * site names (R.string.lbs_type, its key) has no desktop build (DEPS.md): the location is the
 * one the device's location service last knows, and the address the platform's geocoder gives.
 */
public final class BaiduLocationHelper {
    private static final BaiduLocationHelper INSTANCE = new BaiduLocationHelper();

    private Context context;
    private String apiKey = "";
    private boolean poiCacheOpen;

    private BaiduLocationHelper() {
    }

    public static BaiduLocationHelper getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context, String apiKey, boolean poiCacheOpen) {
        // The application context is kept, so this singleton never holds an activity alive.
        this.context = context.getApplicationContext();
        // A null key becomes an empty string. The key and the cache flag are only stored here and
        // returned by their getters.
        this.apiKey = apiKey == null ? "" : apiKey;
        this.poiCacheOpen = poiCacheOpen;
    }

    public String getApiKey() {
        return apiKey;
    }

    public boolean isPoiCacheOpen() {
        return poiCacheOpen;
    }

    public void requestLocation(Context context, LocationCallback callback, boolean needAddress) {
        Context ctx = context != null ? context : this.context;
        if (ctx == null) {
            callback.locationError("no context");
            return;
        }
        // Either permission is enough; the request fails only when both are missing.
        if (ctx.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ctx.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            callback.locationError("no location permission");
            return;
        }
        LocationManager manager = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        if (manager != null) {
            // getProviders(true) lists only enabled providers, and the newest fix by time wins;
            // for example, a fix at 2000 beats one at 1000.
            for (String provider : manager.getProviders(true)) {
                Location location;
                try {
                    location = manager.getLastKnownLocation(provider);
                } catch (SecurityException e) {
                    // A provider that refuses access counts as having no fix, and the loop goes
                    // on.
                    location = null;
                }
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        }
        if (best == null) {
            callback.locationError("location unknown");
            return;
        }
        LocationResultEntity result = new LocationResultEntity();
        result.setLatitude(best.getLatitude());
        result.setLongitude(best.getLongitude());
        result.setAddress(needAddress ? address(ctx, best) : "");
        callback.locationSuccess(result);
    }

    private static String address(Context context, Location location) {
        if (!Geocoder.isPresent()) {
            return "";
        }
        try {
            // getFromLocation blocks while it looks the address up, on the thread that called
            // requestLocation.
            List<Address> list = new Geocoder(context, Locale.getDefault())
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (list == null || list.isEmpty()) {
                return "";
            }
            Address a = list.get(0);
            StringBuilder sb = new StringBuilder();
            // The address lines are appended in index order with nothing between them.
            for (int i = 0; i <= a.getMaxAddressLineIndex(); i++) {
                sb.append(a.getAddressLine(i));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
