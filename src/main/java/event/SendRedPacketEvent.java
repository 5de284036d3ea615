/*
 * Immutable record of a paid red packet's target: the kind from SendPacketEntity and the id within
 * that kind, both fixed at construction, so a receiver can match the pair against what it shows.
 */
package event;

import com.cyrofen.base.entity.packet.SendPacketEntity;

/** Posted on the app bus once a red packet was paid for: what it was sent to. */
public class SendRedPacketEvent {
    private final SendPacketEntity.RedPacketTargetType targetType;
    private final int targetId;

    public SendRedPacketEvent(SendPacketEntity.RedPacketTargetType targetType, int targetId) {
        this.targetType = targetType;
        this.targetId = targetId;
    }

    public SendPacketEntity.RedPacketTargetType getTargetType() {
        return targetType;
    }

    public int getTargetId() {
        return targetId;
    }
}
