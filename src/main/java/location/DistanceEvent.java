/*
 * Mutable holder with no defaults: type reads 0 and distance reads null until their setters run,
 * and neither value is checked.
 */
package location;

/** A distance to show (e.g. "1.2km"), and which place shows it (type 3: a profile's header). */
public class DistanceEvent {
    private int type;
    private String distance;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }
}
