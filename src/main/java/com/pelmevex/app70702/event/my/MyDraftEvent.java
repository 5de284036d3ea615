/*
 * Holds a boxed Long database id, which stays null until set, unlike a primitive.
 */
package com.pelmevex.app70702.event.my;

public class MyDraftEvent {
    public Long databaseid;

    public Long getDatabaseid() {
        return databaseid;
    }

    public void setDatabaseid(Long databaseid) {
        this.databaseid = databaseid;
    }
}
