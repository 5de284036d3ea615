package com.pelmevex.app70702.util;

import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

import com.cyrofen.base.uploadtoken.Position;
import com.cyrofen.base.uploadtoken.QiNiuTokenProvider;
import com.cyrofen.base.uploadtoken.SpaceType;
import com.cyrofen.base.uploadtoken.TokenMineType;
import com.pelmevex.app70702.base.retrofit.HostManager;
import com.wangjing.dbhelper.utils.UserDataUtils;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import callback.DataCallback;
import kotlin.Unit;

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

    /**
     * Uploads a file as the editors' files are: an upload token for the position (tool/upload-token),
     * then the storage service, under a key of the day, the user and the time (with the file's
     * extension); answers the stored file's address, or says that the upload failed.
     */
    public static void uploadFile(Context context, File file, Position position, DataCallback<String> uploaded) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String key = new SimpleDateFormat("yyyyMMdd").format(new Date()) + "_" + UserDataUtils.getInstance().getUid() + "_"
                + System.currentTimeMillis() + (dot >= 0 ? name.substring(dot) : "");
        QiNiuTokenProvider.INSTANCE.getToken(SpaceType.PUBLIC, position, new TokenMineType[]{TokenMineType.ZIP}, token -> {
            getInstance().getUploadManager().put(file, key, token.getZip(), (storedKey, info, response) -> {
                if (info == null || !info.isOK() || response == null) {
                    Toast.makeText(context, "上传失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                uploaded.getData(response.optString("host") + response.optString("name", storedKey));
            }, null);
            return Unit.INSTANCE;
        }, throwable -> {
            Toast.makeText(context, "上传失败", Toast.LENGTH_SHORT).show();
            return Unit.INSTANCE;
        });
    }
}
