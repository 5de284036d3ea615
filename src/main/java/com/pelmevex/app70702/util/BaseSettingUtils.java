/*
 * Caches the server's init/index answer in one shared instance and hands it to observers. A
 * request either answers at once from memory or joins a wait list. Only the first request made
 * while nothing is loading starts the network call, and finish later tells every queued observer
 * the outcome and empties the list. The typed getters read the settings map of whatever is loaded,
 * and turn text, numbers and booleans into the asked type, giving zero, empty or false for
 * anything missing or unparseable.
 */
package com.pelmevex.app70702.util;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.BaseSettingDataEntity;
import com.pelmevex.app70702.apiservice.HomeService;
import com.pelmevex.app70702.entity.InitIndexEntity;
import com.pelmevex.app70702.myinterface.BaseSettingObserver;
import com.wangjing.retrofitutils.RetrofitUtils;
import com.wangjing.utilslibrary.LogUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The site's base settings (init/index): loaded once from the server, then read from memory.
 * A setting the server did not send reads as its default (0, "" or false).
 */
public final class BaseSettingUtils {
    /** Told the base settings once they are loaded. */
    public interface BaseSettingCallBack {
        void onBaseSetting(BaseSettingDataEntity data);
    }

    private static final BaseSettingUtils INSTANCE = new BaseSettingUtils();

    /**
     * Null until the first successful load, and null again after reset. It is replaced whole on
     * success and never touched on failure.
     */
    private BaseSettingDataEntity data;
    /**
     * True from the start of a network call until finish, so overlapping requests share one call.
     */
    private boolean loading;
    /**
     * Observers waiting on the call in flight. Each is told once and then dropped.
     */
    private final List<BaseSettingObserver> waiting = new ArrayList<>();

    private BaseSettingUtils() {
    }

    public static BaseSettingUtils getInstance() {
        return INSTANCE;
    }

    public synchronized boolean isLoaded() {
        return data != null;
    }

    /** Calls back with the settings, loading them first when they are not loaded yet (not on failure). */
    public void getBaseSetting(final BaseSettingCallBack callBack) {
        // When the settings are already loaded, the callback runs at once on the caller's thread;
        // otherwise it runs on the main thread after the load.
        requestBaseSetting(new BaseSettingObserver() {
            @Override
            public void onBaseSettingReceived(boolean isSuccess) {
                if (isSuccess) {
                    callBack.onBaseSetting(getData());
                }
            }
        });
    }

    /** Tells the observer whether the settings are there: at once when loaded, else after loading them. */
    public void requestBaseSetting(BaseSettingObserver observer) {
        requestBaseSetting(false, observer);
    }

    /** As above; anew loads them again when loaded too, the loaded ones staying until new ones come. */
    public void requestBaseSetting(boolean anew, BaseSettingObserver observer) {
        boolean start;
        // Example: the first call finds data null and loading false, so it queues its observer and
        // starts the call. A second call before the answer also queues its observer, but it finds
        // loading true, so it returns and is told later by finish.
        synchronized (this) {
            if (data != null && !anew) {
                start = false;
            } else {
                if (observer != null) {
                    waiting.add(observer);
                }
                start = !loading;
                loading = true;
            }
        }
        if (!start) {
            // Answers at once only in the loaded, not-anew case. An observer queued behind a
            // running call is answered by finish instead.
            if (isLoaded() && !anew && observer != null) {
                observer.onBaseSettingReceived(true);
            }
            return;
        }
        // The call runs on an io thread and both outcomes arrive on the main thread, so queued
        // observers are always told there.
        RetrofitUtils.getInstance().creatBaseApi(HomeService.class).getInitIndex()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLoaded, this::onFailed);
    }

    private void onLoaded(BaseEntity<InitIndexEntity> entity) {
        // A non-zero ret or an empty data part counts as failure, and any settings loaded before
        // are kept.
        if (entity == null || entity.getRet() != 0 || entity.getData() == null) {
            onFailed(new IllegalStateException("init/index: ret " + (entity == null ? "none" : entity.getRet())));
            return;
        }
        synchronized (this) {
            data = new BaseSettingDataEntity(entity.getData());
        }
        finish(true);
    }

    private void onFailed(Throwable t) {
        LogUtils.e("BaseSettingUtils", "base settings not loaded: " + t);
        finish(false);
    }

    private void finish(boolean ok) {
        List<BaseSettingObserver> observers;
        synchronized (this) {
            loading = false;
            // The list is copied and cleared under the lock, and the observers are called outside
            // it. An observer may therefore start a new request without blocking, and that request
            // builds a fresh wait list.
            observers = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (BaseSettingObserver o : observers) {
            o.onBaseSettingReceived(ok);
        }
    }

    /** Forgets the loaded settings, so that the next request loads them again. */
    public synchronized void reset() {
        data = null;
    }

    /** The loaded settings; empty ones before loading. */
    public synchronized BaseSettingDataEntity getData() {
        // Before loading, every call makes a new empty entity, so nothing set on it is kept.
        return data == null ? new BaseSettingDataEntity() : data;
    }

    private InitIndexEntity index() {
        return getData().getInitIndexEntity();
    }

    // ---- settings by name ----

    public Object get(String key) {
        return index().getSettings().get(key);
    }

    public int getInt(String key) {
        Object v = get(key);
        // Examples: 3.9 gives 3 because intValue truncates, true gives 1 and " 7 " gives 7. "2.5"
        // or "yes" fail to parse and give 0.
        if (v instanceof Number) {
            return ((Number) v).intValue();
        }
        if (v instanceof Boolean) {
            return (Boolean) v ? 1 : 0;
        }
        try {
            return v == null ? 0 : Integer.parseInt(v.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public float getFloat(String key) {
        Object v = get(key);
        if (v instanceof Number) {
            return ((Number) v).floatValue();
        }
        // A Boolean falls through to parsing its text, which fails, so it reads as 0.
        try {
            return v == null ? 0f : Float.parseFloat(v.toString().trim());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    public String getString(String key) {
        Object v = get(key);
        return v == null ? "" : v.toString();
    }

    public boolean getBoolean(String key) {
        Object v = get(key);
        if (v instanceof Boolean) {
            return (Boolean) v;
        }
        // Examples: 1 or "1" give true. "TRUE" fails getInt but passes the text test, so it is
        // also true. 2 and "no" give false.
        return getInt(key) == 1 || "true".equalsIgnoreCase(getString(key));
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> getList(String key) {
        Object v = get(key);
        // The elements are not checked against T. A value that is not a List gives a new empty
        // list, so changes made to it are not stored.
        return v instanceof List ? (List<T>) v : new ArrayList<T>();
    }

    // ---- the settings callers read ----

    public InitIndexEntity.FaceAuthLimit getFace_auth_limit() {
        // Read from the entity's own field, not from the settings map.
        return index().getFace_auth_limit();
    }

    public boolean getUse_x5_core() {
        return getBoolean("use_x5_core");
    }

    /** How search works: 2 is the app's own (functional) search, 3 a web page at {@link #getSearch_Url()}. */
    public int getSearchMode() {
        return getInt("search_mode");
    }

    public String getSearch_Url() {
        return getString("search_url");
    }

    /** The largest picture upload, in MB. */
    public float getMaxPicSize() {
        // A missing or unparseable value gives 0.
        return getFloat("max_pic_size");
    }

    public int getIs_admin() {
        return getInt("is_admin");
    }

    public int getTitle_Must() {
        return getInt("title_must");
    }

    public int getOpen_pay() {
        return getInt("open_pay");
    }

    public String getGuide_reply_tip() {
        return getString("guide_reply_tip");
    }
}
