/*
 * Mutable holder of the picked category id; built without an argument it holds 0, the same value
 * as choosing all.
 */
package event;

/** A thread category was picked in the forum's category popup: typeId, 0 for all. */
public class SelectTypeEvent {
    private int typeId;

    public SelectTypeEvent() {
    }

    public SelectTypeEvent(int typeId) {
        this.typeId = typeId;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }
}
