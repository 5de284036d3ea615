/*
 * Contract for a subject that registers base-setting observers and notifies them.
 */
package com.pelmevex.app70702.myinterface;

public interface BaseSettingObserved {

    void addObserver(BaseSettingObserver observer);

    void notifyObservers();

}
