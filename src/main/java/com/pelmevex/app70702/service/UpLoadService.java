package com.pelmevex.app70702.service;

import android.app.Service;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.cyrofen.base.entity.my.PhotoInfoEntity;
import com.cyrofen.base.uploadtoken.Position;
import com.cyrofen.base.uploadtoken.QiNiuToken;
import com.cyrofen.base.uploadtoken.QiNiuTokenProvider;
import com.cyrofen.base.uploadtoken.SpaceType;
import com.cyrofen.base.uploadtoken.TokenMineType;
import com.pelmevex.app70702.MyApplication;
import com.pelmevex.app70702.util.UploadManagerUtils;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import events.ListSelectEvent;
import kotlin.Unit;
import uploadevent.UploadEvent;

/**
 * Uploads the profile editor's files to the app's storage (an upload token from the server, then
 * the storage upload) in the background. "type" 7: the avatar (MyApplication's sync avatar path);
 * the outcome is an UploadEvent with the caller's "from_type" and, on success, the stored file's
 * key. "type" 5: the new album pictures and videos ("PUBLISHPICORVIDEOLIST", local paths); each
 * one uploaded is a ListSelectEvent of type 12 with the photo's local path, key, address and size.
 * The service stops itself when no upload is left.
 */
public class UpLoadService extends Service {
    public static final int TYPE_PHOTOS = 5;
    public static final int TYPE_AVATAR = 7;

    private int running;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            stopIfIdle();
            return START_NOT_STICKY;
        }
        int type = intent.getIntExtra("type", 0);
        if (type == TYPE_AVATAR) {
            final String fromType = intent.getStringExtra("from_type");
            final String path = MyApplication.getSync_avatar_path();
            upload(path, new Done() {
                @Override
                public void done(boolean ok, String key, QiNiuToken token) {
                    MyApplication.getBus().post(new UploadEvent(fromType, ok, ok ? key : path));
                }
            });
        } else if (type == TYPE_PHOTOS) {
            List<String> paths = intent.getStringArrayListExtra("PUBLISHPICORVIDEOLIST");
            for (final String path : paths == null ? new ArrayList<String>() : paths) {
                upload(path, new Done() {
                    @Override
                    public void done(boolean ok, String key, QiNiuToken token) {
                        if (ok) {
                            MyApplication.getBus().post(uploadedPhoto(path, key, token));
                        }
                    }
                });
            }
        }
        stopIfIdle();
        return START_NOT_STICKY;
    }

    private interface Done {
        void done(boolean ok, String key, QiNiuToken token);
    }

    private static boolean isVideo(String path) {
        return path != null && path.toLowerCase().endsWith(".mp4");
    }

    private void upload(final String path, final Done done) {
        if (path == null || !new File(path.replace("file://", "")).exists()) {
            done.done(false, null, null);
            return;
        }
        final String file = path.replace("file://", "");
        final boolean video = isVideo(file);
        running++;
        QiNiuTokenProvider.INSTANCE.getToken(SpaceType.PUBLIC, Position.SIDE,
                new TokenMineType[]{video ? TokenMineType.VIDEO : TokenMineType.IMG},
                token -> {
                    String ext = file.lastIndexOf('.') >= 0 ? file.substring(file.lastIndexOf('.')) : "";
                    String key = UUID.randomUUID().toString().replace("-", "") + ext;
                    UploadManagerUtils.getInstance().getUploadManager().put(file, key,
                            video ? token.getVideo() : token.getImg(), new UpCompletionHandler() {
                                @Override
                                public void complete(String upKey, ResponseInfo info, JSONObject res) {
                                    String name = upKey;
                                    if (res != null && res.optString("name", null) != null) {
                                        name = res.optString("name");
                                    }
                                    finish(done, info != null && info.isOK(), name, token);
                                }
                            }, null);
                    return Unit.INSTANCE;
                },
                error -> {
                    finish(done, false, null, null);
                    return Unit.INSTANCE;
                });
    }

    private void finish(Done done, boolean ok, String key, QiNiuToken token) {
        running--;
        done.done(ok, key, token);
        stopIfIdle();
    }

    private void stopIfIdle() {
        if (running <= 0) {
            running = 0;
            stopSelf();
        }
    }

    private static ListSelectEvent uploadedPhoto(String path, String key, QiNiuToken token) {
        PhotoInfoEntity photo = new PhotoInfoEntity();
        photo.setLoaclUrl(path);
        photo.setKey(key);
        String host = token == null || token.getHost() == null ? "" : token.getHost();
        photo.setUrl(host.isEmpty() ? key : host + "/" + key);
        if (!isVideo(path)) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path.replace("file://", ""), options);
            photo.setWidth(options.outWidth);
            photo.setHeight(options.outHeight);
        }
        ListSelectEvent event = new ListSelectEvent();
        event.setType(12);
        event.setPhotoInfo(photo);
        return event;
    }
}
