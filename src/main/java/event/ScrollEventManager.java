/*
 * Keeps one process-wide list of scroll listeners that pages notify through onPageScrolled,
 * calling each in the order it was added; a listener stays referenced until removeListener.
 */
package event;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells whoever listens that a page was scrolled (e.g. floating buttons that hide while the
 * user reads).
 */
public final class ScrollEventManager {
    public interface OnPageScrollListener {
        void onPageScrolled();
    }

    private static final ScrollEventManager INSTANCE = new ScrollEventManager();

    /**
     * Copy-on-write, so a listener can remove itself while being called; the running loop keeps
     * the list as it was when it began.
     */
    private final List<OnPageScrollListener> listeners = new CopyOnWriteArrayList<>();

    private ScrollEventManager() {
    }

    public static ScrollEventManager getInstance() {
        return INSTANCE;
    }

    public void addListener(OnPageScrollListener listener) {
        // Duplicates and null are skipped.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(OnPageScrollListener listener) {
        listeners.remove(listener);
    }

    public void onPageScrolled() {
        for (OnPageScrollListener listener : listeners) {
            listener.onPageScrolled();
        }
    }
}
