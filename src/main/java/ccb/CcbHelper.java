/*
 * One shared CcbService, reached through getService, keeps the application given to init and the
 * user id and route type of the last open; open is openRoute with type 0. openRoute records both
 * values and logs a warning if init never ran, but carries on. It then logs and shows a short
 * toast, and it starts no screen.
 */
package ccb;

import android.app.Application;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

/**
 * The entry to the bank's (CCB) services inside the app: the link hosts {@code echuzhou_ccb}
 * (the bank's city service, {@link CcbService#open}) and {@code ccb_route} (one of its routes by
 * type, {@link CcbService#openRoute}). The service is set up with the application before each
 * open and is given the signed-in user's id. The first commit lacks it.
 *
 * The bank's SDK is not in this build (DEPS.md: CCB bank SDK, no desktop build): the service keeps
 * what it was given and tells the user that the bank's services are not available here.
 */
public final class CcbHelper {
    private static final String TAG = "CcbHelper";
    private static final CcbService SERVICE = new CcbService();

    private CcbHelper() {
    }

    public static CcbService getService() {
        return SERVICE;
    }

    /** The bank's service: set up once per application, then opened for a user. */
    public static final class CcbService {
        private Application application;
        /**
         * Both are 0 until the first open and afterwards hold whatever the last call passed.
         */
        private int userId;
        private int routeType;

        private CcbService() {
        }

        public void init(Application application) {
            this.application = application;
        }

        /**
         * True once any init call has passed a non-null application; nothing ever clears it.
         */
        public boolean isInit() {
            return application != null;
        }

        /** Opens the bank's city service for this user. */
        public void open(Context context, int userId) {
            openRoute(context, userId, 0);
        }

        /** Opens the bank's service of this route type for this user. */
        public void openRoute(Context context, int userId, int type) {
            this.userId = userId;
            this.routeType = type;
            if (application == null) {
                Log.w(TAG, "open before init");
            }
            Log.i(TAG, "no bank SDK in this build: route " + type + " for user " + userId + " not opened");
            // The toast uses the given context, so it shows even when init was never called.
            Toast.makeText(context, "暂不支持建行服务", Toast.LENGTH_SHORT).show();
        }

        public int getUserId() {
            return userId;
        }

        public int getRouteType() {
            return routeType;
        }
    }
}
