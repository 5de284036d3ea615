/*
 * A subclass supplies call, while the name is fixed at construction and read back through getName.
 * Any exception thrown by call reaches whoever runs the item.
 */
package debug;

import java.util.concurrent.Callable;

/**
 * One entry of a screen's debug menu: a name, and the action run when it is picked, which
 * returns the text to report. (SystemPostActivity names the same thing DebugFunction.)
 */
public abstract class DebugItem implements Callable<String> {
    private final String name;

    public DebugItem(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public abstract String call() throws Exception;
}
