/*
 * Carries the result screen's type code, fixed at construction; a receiver compares it with 0 to
 * learn the check is done.
 */
package event;

/**
 * Posted when the identity check's result screen closes; type 0: the check is done.
 */
public class IdentificationEvent {
    private final int type;

    public IdentificationEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
