package com.pelmevex.app70702.util;

import android.net.Uri;

import com.pelmevex.app70702.base.retrofit.HostManager;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

/**
 * Lazily holds one shared Qiniu UploadManager built with fixed settings.
 */
public class UploadManagerUtils {
    private static volatile UploadManagerUtils instance;

    private static UploadManager uploadManager;
    private static String uploadHost;

    private UploadManagerUtils() {
    }

    /**
     * Double-checked locking. It relies on the volatile instance field so that no thread sees a
     * half-built object.
     */
    public static UploadManagerUtils getInstance() {
        if (instance == null) {
            synchronized (UploadManagerUtils.class) {
                if (instance == null) {
                    instance = new UploadManagerUtils();
                }
            }
        }
        return instance;
    }

    public synchronized UploadManager getUploadManager() {
        // Under a lock, since uploads ask for it from several threads at once: built again when
        // the host setting changes.
        if (uploadManager == null || !HostManager.HOST.equals(uploadHost)) {
            uploadHost = HostManager.HOST;
            Configuration config = new Configuration.Builder()
                    // 上传到应用的服务器 (the host setting), never an outside host
                    .zone(new FixedZone(new String[]{Uri.parse(HostManager.HOST).getAuthority()}))
                    // 连接超时时间
                    .connectTimeout(10)
                    // 是否使用 https 域名上传
                    .useHttps(HostManager.HOST.startsWith("https"))
                    // 服务器响应超时时间
                    .responseTimeout(60)
                    .build();
            uploadManager = new UploadManager(config);
        }
        return uploadManager;
    }

}
