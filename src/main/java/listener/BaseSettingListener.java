package listener;

import com.pelmevex.app70702.myinterface.BaseSettingObserver;

/**
 * Told whether the base settings were received (see config.AppConfig#requestBaseSetting).
 */
public interface BaseSettingListener extends BaseSettingObserver {
}
