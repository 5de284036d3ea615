/*
 * Immutable: the poster fixes type in the constructor, and each listener reads it to decide
 * whether the refresh is meant for it.
 */
package event;

/**
 * Asks the screens listening on the bus to refresh; {@code type} says which (2: the meet lists).
 * The first commit lacks it: the member its poster sets.
 */
public class RefreshEvent {
    private final int type;

    public RefreshEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
