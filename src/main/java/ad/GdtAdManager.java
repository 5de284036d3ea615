/*
 * One shared instance: loadAd calls the listener's loadFail at once, on the caller's thread,
 * without using the context, position id or container, and destroy has nothing to release.
 */
package ad;

import android.content.Context;
import android.view.ViewGroup;

import com.pelmevex.app70702.util.GDTUtils;

/** Loads GDT ads into slots; GDT ads have no desktop build (see util.GDTUtils), so every load fails. */
public final class GdtAdManager {
    private static final GdtAdManager INSTANCE = new GdtAdManager();

    public static GdtAdManager getInstance() {
        return INSTANCE;
    }

    public void loadAd(Context context, String posId, ViewGroup container, GdtAdListener listener) {
        listener.loadFail();
    }

    public void destroy() {
    }
}
