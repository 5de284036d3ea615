/*
 * Mutable holder for a single string, set when the object is built and replaceable later through
 * its setter.
 */
package com.pelmevex.app70702.event.person;

public class BakNameEvent {
    private String bakName;

    public BakNameEvent(String bakName) {
        this.bakName = bakName;
    }

    public String getBakName() {
        return bakName;
    }

    public void setBakName(String bakName) {
        this.bakName = bakName;
    }
}
