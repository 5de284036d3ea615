/*
 * Callback told whether the base-setting result was a success.
 */
package com.pelmevex.app70702.myinterface;

public interface BaseSettingObserver {

    void onBaseSettingReceived(boolean isSuccess);

}
