/*
 * A single static entry point that checks sign-in first and only then routes by screen key, so a
 * signed-out user never reaches the live start screen.
 */
package live;

import android.content.Context;

import com.cyrofen.base.router.QfRouterClass;
import com.pelmevex.app70702.util.ActivityNavigator;

import router.QfRouter;
import user.UserManager;

/**
 * Starting a live broadcast (the link host {@code create_live}): a signed-in user gets the live
 * start screen, found through the router's screen key; anyone else the login screen.
 * The first commit lacks it. (The live room's barrage and gift helpers that
 * activity/live/*.kt call as {@code util.LiveHelper} belong to the room screen.)
 */
public final class LiveHelper {

    private LiveHelper() {
    }

    /** Opens the live start screen, or the login screen for a user who is not signed in. */
    public static void createLive(Context context) {
        if (!UserManager.getInstance().isLogin()) {
            ActivityNavigator.startLoginActivity(context);
            return;
        }
        // The screen is found through the router's key, not through a class this file imports.
        QfRouter.startActivity(context, QfRouterClass.StartLiveActivity);
    }
}
