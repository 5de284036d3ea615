/*
 * A singleton that, once init has given it the application, reads each non-empty log file whole
 * and posts it with the site and device details, one request per file on the IO scheduler. A file
 * is deleted only when its request answers code 0, so a failed file waits for the next upload.
 */
package logupload;

import android.app.Application;
import android.os.Build;

import com.pelmevex.app70702.apiservice.UpLoadErrorLogService;
import com.pelmevex.app70702.base.retrofit.HostManager;
import com.wangjing.retrofitutils.RetrofitUtils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import config.AppConfig;
import config.AppInfo;
import io.reactivex.schedulers.Schedulers;

/**
 * Sends the app's text logs (the files under AppConfig.LOG_TEXT, e.g. the IM log) to the server,
 * when the server asks for them (the IM command "uploadlog"). A sent file is deleted.
 */
public final class LogUploader {
    private static final LogUploader INSTANCE = new LogUploader();
    /** At most one upload a day unless the upload is forced. */
    private static final long MIN_INTERVAL_MS = 24L * 60 * 60 * 1000;

    private Application application;
    /**
     * Starts at 0, so the first upload of a run is never held back by the interval.
     */
    private long lastUploadTime;

    private LogUploader() {
    }

    public static LogUploader getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.application = application;
    }

    public synchronized void upload(boolean force) {
        if (application == null) {
            return;
        }
        long now = System.currentTimeMillis();
        // Without force, a call made 10 hours after the last one returns here, since 10 hours is
        // under the interval.
        if (!force && now - lastUploadTime < MIN_INTERVAL_MS) {
            return;
        }
        File[] files = new File(AppConfig.LOG_TEXT).listFiles();
        if (files == null) {
            return;
        }
        // The time is marked before any file is sent, so a pass counts even if every request
        // fails; a missing log directory leaves it unmarked.
        lastUploadTime = now;
        for (File file : files) {
            if (!file.isFile() || file.length() == 0) {
                continue;
            }
            String content;
            try {
                content = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            } catch (IOException e) {
                e.printStackTrace();
                continue;
            }
            Map<String, Object> body = new HashMap<>();
            body.put("site_id", AppInfo.siteId);
            body.put("site_version", AppInfo.versionName);
            body.put("site_version_code", AppInfo.versionCode);
            body.put("package_name", application.getPackageName());
            body.put("platform", "1");
            body.put("brand", Build.BRAND);
            body.put("model", Build.MODEL);
            body.put("system_version", Build.VERSION.RELEASE);
            body.put("file_name", file.getName());
            body.put("content", content);
            // subscribe returns at once, so the lock covers only scheduling the requests, and the
            // delete runs later on an IO thread.
            RetrofitUtils.getInstance().creatBaseApi(UpLoadErrorLogService.class)
                    .uploadLogString(HostManager.HOST + "logger/app", body)
                    .subscribeOn(Schedulers.io())
                    .subscribe(entity -> {
                        if (entity != null && entity.code == 0) {
                            file.delete();
                        }
                    }, Throwable::printStackTrace);
        }
    }
}
