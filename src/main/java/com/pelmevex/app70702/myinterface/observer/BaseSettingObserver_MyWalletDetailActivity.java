/*
 * Empty extension of BaseSettingObserver; it only inherits onBaseSettingReceived unchanged.
 */
package com.pelmevex.app70702.myinterface.observer;

import com.pelmevex.app70702.myinterface.BaseSettingObserver;

public interface BaseSettingObserver_MyWalletDetailActivity extends BaseSettingObserver {
}
