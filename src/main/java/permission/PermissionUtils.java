/*
 * Builder-style runtime permission requester. with() wraps an activity, permissions() collects
 * names, and request() goes straight to onGranted with all=true when everything is already held.
 * Otherwise it registers a one-shot launcher on the activity's ActivityResultRegistry under a
 * fresh key and launches the system dialog. On the result it splits the requested names into
 * granted and denied lists for the listener. Activities that are not a ComponentActivity cannot
 * host the launcher and get an immediate onDenied.
 */
package permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Asks for Android runtime permissions: {@code with(activity).permissions(...).request(listener)}
 * asks for those not yet granted (through the activity's result registry) and tells the
 * listener which were granted and which denied.
 */
public final class PermissionUtils {
    /**
     * Counter appended to each registry key so two requests alive at once never share a key; it
     * only grows.
     */
    private static int requestCount;

    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private PermissionUtils(Activity activity) {
        this.activity = activity;
    }

    public static PermissionUtils with(Activity activity) {
        return new PermissionUtils(activity);
    }

    /** Whether every one of {@code permissions} is granted. */
    public static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public PermissionUtils permissions(String... permissions) {
        // Appends, so repeated calls accumulate and duplicates are kept; a duplicated name appears
        // twice in the lists handed to the listener.
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public void request(final PermissionListener listener) {
        if (activity == null || listener == null) {
            return;
        }
        // An empty list counts as all granted, so requesting nothing reports onGranted with an
        // empty list and all=true.
        if (isGranted(activity, permissions.toArray(new String[0]))) {
            listener.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        // Without a ComponentActivity there is no result registry, so the request is reported as
        // denied with never=false and the user is never asked.
        if (!(activity instanceof ComponentActivity)) {
            listener.onDenied(new ArrayList<>(permissions), false);
            return;
        }
        // A one-element array lets the callback reach the launcher that register() is still
        // creating, since a local cannot be used in its own initializer.
        final ActivityResultLauncher<String[]>[] holder = new ActivityResultLauncher[1];
        // Registering straight on the registry, not through a lifecycle-bound call, works at any
        // time, but the launcher then stays registered until unregister is called.
        holder[0] = ((ComponentActivity) activity).getActivityResultRegistry().register(
                "permission_utils_" + (++requestCount), new ActivityResultContracts.RequestMultiplePermissions(),
                (Map<String, Boolean> result) -> {
                    // Unregistering first releases the key on every result, whatever the listener
                    // does next.
                    holder[0].unregister();
                    List<String> granted = new ArrayList<>();
                    List<String> denied = new ArrayList<>();
                    boolean never = false;
                    for (String permission : permissions) {
                        // The result map is checked first, then the live permission state, so a
                        // name absent from the map but held by the app still counts as granted.
                        if (Boolean.TRUE.equals(result.get(permission)) || isGranted(activity, permission)) {
                            granted.add(permission);
                        } else {
                            denied.add(permission);
                            // After a denial, no rationale means the system will not ask again; a
                            // single such permission makes never true for the whole denied list.
                            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                                never = true;
                            }
                        }
                    }
                    // Both callbacks may fire: asking for camera and microphone with only camera
                    // allowed gives onGranted([camera], false), then onDenied([microphone],
                    // never).
                    if (!granted.isEmpty()) {
                        listener.onGranted(granted, denied.isEmpty());
                    }
                    if (!denied.isEmpty()) {
                        listener.onDenied(denied, never);
                    }
                });
        holder[0].launch(permissions.toArray(new String[0]));
    }
}
