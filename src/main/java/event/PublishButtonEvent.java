/*
 * Mutable holder of the button command; the no-argument constructor leaves type at 0, which asks
 * to hide the button.
 */
package event;

/** Asks the forum screen to hide (type 0) or show (type 1) its publish button. */
public class PublishButtonEvent {
    private int type;

    public PublishButtonEvent() {
    }

    public PublishButtonEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
