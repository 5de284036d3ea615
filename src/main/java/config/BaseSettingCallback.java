package config;

import com.pelmevex.app70702.myinterface.BaseSettingObserver;

/**
 * Told whether the base settings were received (see {@link AppConfig#requestBaseSetting}).
 */
public interface BaseSettingCallback extends BaseSettingObserver {
}
