/*
 * Immutable pair of a header module type and its data; data is a plain Object, so a receiver casts
 * it according to type.
 */
package header;

/** One module of a profile page's header changed: its module type and its new data. */
public class HeaderItemEvent {
    private final int type;
    private final Object data;

    public HeaderItemEvent(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public Object getData() {
        return data;
    }
}
