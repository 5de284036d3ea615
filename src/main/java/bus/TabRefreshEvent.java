/*
 * Immutable: the tag is set once by the constructor and only read afterwards.
 */
package bus;

/** Asks the channel page whose tab has this tag to refresh. */
public class TabRefreshEvent {
    private final String tag;

    public TabRefreshEvent(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
