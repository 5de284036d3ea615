/*
 * Marker interface extending BaseSettingObserver without adding any methods of its own.
 */
package com.pelmevex.app70702.myinterface.observer;

import com.pelmevex.app70702.myinterface.BaseSettingObserver;

public interface BaseSettingObserver_BindPhoneActivity extends BaseSettingObserver {
}
