/*
 * Synchronized, insertion-ordered set of page names. register ignores null names, empty names and
 * duplicates, and isRegistered is a plain membership test.
 */
package router;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The pages (by class simple name) whose visits are logged: MyApplication registers the forum
 * plate page at start-up.
 */
public final class PageRegistry {
    public static final PageRegistry INSTANCE = new PageRegistry();

    private final Set<String> pages = Collections.synchronizedSet(new LinkedHashSet<>());

    private PageRegistry() {
    }

    public void register(String pageName) {
        if (pageName != null && !pageName.isEmpty()) {
            pages.add(pageName);
        }
    }

    public boolean isRegistered(String pageName) {
        // A null name returns false, since null is never added.
        return pages.contains(pageName);
    }
}
