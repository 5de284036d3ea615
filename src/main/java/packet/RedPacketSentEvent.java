/*
 * Immutable event: both ints are fixed by the constructor and only readable afterwards, so every
 * subscriber sees the same pair.
 */
package packet;

/**
 * A red packet was sent; targetType says what it hangs on (a thread, a pai post, ...), targetId
 * which one.
 */
public class RedPacketSentEvent {
    private final int targetType;
    private final int targetId;

    public RedPacketSentEvent(int targetType, int targetId) {
        this.targetType = targetType;
        this.targetId = targetId;
    }

    public int getTargetType() {
        return targetType;
    }

    public int getTargetId() {
        return targetId;
    }
}
