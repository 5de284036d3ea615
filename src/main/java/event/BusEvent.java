/*
 * apply does not look at the active flag. Each receiver must therefore check isActive before
 * calling apply and call reset after it. A null action makes apply do nothing.
 */
package event;

/**
 * A piece of work posted on the bus for the screens that are alive to carry out: a receiver
 * applies it while it is active, then resets it so that no other receiver applies it again.
 */
public class BusEvent {
    private final Runnable action;
    private boolean active = true;

    public BusEvent(Runnable action) {
        this.action = action;
    }

    public boolean isActive() {
        return active;
    }

    public void apply() {
        if (action != null) {
            action.run();
        }
    }

    public void reset() {
        active = false;
    }
}
