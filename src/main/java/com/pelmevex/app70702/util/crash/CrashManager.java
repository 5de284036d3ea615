/*
 * Installs itself as the process-wide uncaught-exception handler. On a crash it writes a report to
 * the log file through AndroidLogSaveManager: user name, uid, top activity, time and the full
 * cause chain. It then hands the exception on to the handler that was installed before, so normal
 * crash handling still runs. Separately, uploadError lets the user send the logs: the log text is
 * zipped on an io thread, an upload token is fetched for the crash position, the zip is stored,
 * and the stored address is posted to the logger/app endpoint, with a progress dialog and a toast
 * showing the outcome. zipPath is shared between these stages and the subscriber that deletes the
 * zip.
 */
package com.pelmevex.app70702.util.crash;

import android.app.Application;
import android.app.ProgressDialog;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import com.pelmevex.app70702.apiservice.UpLoadErrorLogService;
import com.pelmevex.app70702.base.retrofit.rx.RxTransformer;
import com.pelmevex.app70702.base.retrofit.HostManager;
import config.AppConfig;
import com.pelmevex.app70702.entity.UploadLogEntity;
import com.pelmevex.app70702.util.AndroidLogSaveManager;
import com.pelmevex.app70702.util.DeviceUtil;
import com.pelmevex.app70702.util.UploadManagerUtils;
import com.cyrofen.base.uploadtoken.Position;
import com.cyrofen.base.uploadtoken.QiNiuToken;
import com.cyrofen.base.uploadtoken.QiNiuTokenProvider;
import com.cyrofen.base.uploadtoken.SpaceType;
import com.cyrofen.base.uploadtoken.TokenMineType;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.umeng.umcrash.UMCrash;
import com.wangjing.dbhelper.utils.UserDataUtils;
import com.wangjing.retrofitutils.RetrofitUtils;
import com.wangjing.utilslibrary.AppUtils;
import com.wangjing.utilslibrary.ApplicationUtils;
import com.wangjing.utilslibrary.LogUtils;
import com.wangjing.utilslibrary.StringUtils;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.flowable.FlowableCreate;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class CrashManager implements Thread.UncaughtExceptionHandler {
    public static final String TAG = "CrashHandler";
    private static CrashManager instance;
    /**
     * 系统默认的UncaughtException异常处理类
     */
    private Thread.UncaughtExceptionHandler mDefaultHandler;
    private Application application;

    /**
     * Created by uploadError on the top activity and dismissed by each of the success, failure and
     * catch paths there.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Reset to "" at the start of each upload, set once the zip exists, then read by the upload
     * stage and by the success handler that deletes the file.
     */
    String zipPath = "";

    private CrashManager() {
    }

    /**
     * 单例模式
     *
     * @return
     */
    public static CrashManager getInstance() {
        if (null == instance) {
            synchronized (CrashManager.class) {
                // 加锁后再次判断，避免重复创建
                if (null == instance)
                    instance = new CrashManager();
            }
        }
        return instance;
    }

    /**
     * 初始化
     */
    public void init(Context application) {
        // The cast requires that getApplicationContext return an Application.
        this.application = (Application) application.getApplicationContext();
        // The current handler must be saved before this one replaces it, because uncaughtException
        // forwards every crash to it.
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // Used only for the report's time line; a new format object is made on each crash.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
        Date date = new Date(System.currentTimeMillis());

        String throwableString = getBugStackString(ex);


        StringBuffer sb = new StringBuffer();
        sb.append("=====================================crash日志============================================\n");
        sb.append("username-->" + UserDataUtils.getInstance().getUserName() + "\n");
        sb.append("uid-->" + UserDataUtils.getInstance().getUid() + "\n");
        // If no activity is on top, "null" is written instead of the component name.
        sb.append("current activity-->" + (ApplicationUtils.getTopActivity() == null ? "null" : ApplicationUtils.getTopActivity().getComponentName().toString()) + "\n");
        sb.append("time-->" + sDateFormat.format(date) + "\n");
        sb.append(throwableString);

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
        String filePath = simpleDateFormat.format(new Date());

        // The report is written before forwarding, because the handler it forwards to usually ends
        // the process.
        AndroidLogSaveManager.getInstance().writeLogToTextFile(sb.toString());

        mDefaultHandler.uncaughtException(thread, ex);
    }

    /**
     * Prints the throwable's trace, then walks getCause until null and prints each cause's own
     * trace in turn, all into one string. Example: A caused by B caused by C yields A's trace
     * (with its own Caused by sections), then B's trace, then C's.
     */
    private String getBugStackString(Throwable ex) {
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        ex.printStackTrace(printWriter);
        Throwable cause = ex.getCause();
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        printWriter.close();
        return writer.toString();
    }

    /**
     * Nothing runs until the result is subscribed to. Each of the four stages emits one item: the
     * zip path, then the token, then the address message, then the server's UploadLogEntity. An
     * error at any stage ends the chain there.
     */
    public Flowable<UploadLogEntity> uploadzipError() {
        zipPath = "";

        return Flowable.create(new FlowableOnSubscribe<String>() {
            @Override
            public void subscribe(FlowableEmitter<String> emitter) throws Exception {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
                // The time-based name contains a single dot, the one before "zip", which the key
                // built in the upload stage relies on.
                String zipFileName = simpleDateFormat.format(new Date()) + ".zip";

                // Zips AppConfig.LOG_TEXT into LOG_TEXT_PARENT under that name. A false result
                // turns into an error, so none of the later stages run.
                boolean fileToZip = AndroidLogSaveManager.getInstance().fileToZip(AppConfig.LOG_TEXT, AppConfig.LOG_TEXT_PARENT, zipFileName);
                if (fileToZip) {
                    String zipPathTemp = AppConfig.LOG_TEXT_PARENT + zipFileName;
                    // Kept in the field because the later stages and the success handler need the
                    // path, not only the emitted value.
                    zipPath = zipPathTemp;
                    emitter.onNext(zipPathTemp);
                } else {
                    emitter.onError(new Exception("获取压缩log文件出错"));
                }
            }
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<String, Publisher<QiNiuToken>>() {
                    @Override
                    public Publisher<QiNiuToken> apply(String filePath) throws Exception {
                        return Flowable.create(new FlowableOnSubscribe<QiNiuToken>() {
                            @Override
                            public void subscribe(FlowableEmitter<QiNiuToken> emitter) throws Exception {
                                // The token is fetched for the public space at the crash position.
                                // On failure the throwable is replaced by a fixed message.
                                QiNiuTokenProvider.INSTANCE.getToken(
                                        SpaceType.PUBLIC,
                                        Position.CRASH,
                                        new TokenMineType[]{TokenMineType.ZIP},
                                        data -> {
                                            emitter.onNext(data);
                                            return Unit.INSTANCE;
                                        },
                                        hasError -> {
                                            emitter.onError(new Exception("uploadToken获取失败"));
                                            return Unit.INSTANCE;
                                        }
                                );
                            }
                        }, BackpressureStrategy.BUFFER);
                    }
                })
                .flatMap(new Function<QiNiuToken, Publisher<String>>() {
                    @Override
                    public Publisher<String> apply(QiNiuToken data) throws Exception {
                        return Flowable.create(new FlowableOnSubscribe<String>() {
                            @Override
                            public void subscribe(FlowableEmitter<String> emitter) throws Exception {
                                // 以日期为前缀+uid+后缀
                                String key = formatKey() + "." + zipPath.split("\\.")[1];

                                // The key is formatKey() plus "." plus element 1 of the path split
                                // on dots, for example "<yyyyMMdd>_42_<millis>.zip" for uid 42.
                                // That element is "zip" only while LOG_TEXT_PARENT itself contains
                                // no dot. The file is given by its path string and uploaded with
                                // the token's zip credential.
                                UploadManagerUtils.getInstance().getUploadManager().put(zipPath, key, data.getZip(),
                                        new UpCompletionHandler() {
                                            @Override
                                            public void complete(String key, ResponseInfo info, JSONObject res) {
                                                // 返回的信息
                                                if (info.isOK()) {
                                                    try {
                                                        // The message is the token's host, a slash and the
                                                        // "name" field of the storage response. If that
                                                        // field is missing, get throws JSONException, which
                                                        // becomes the error below.
                                                        String str = "压缩文件对应七牛地址\n" + data.getHost() + "/" + info.response.get("name");
                                                        emitter.onNext(str);
                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                        emitter.onError(new Exception("上传七牛失败"));
                                                    }
                                                } else {
                                                    // The storage error text ends the chain, and the
                                                    // full ResponseInfo is also written to the storage
                                                    // log file.
                                                    emitter.onError(new Exception(info.error));
                                                    AndroidLogSaveManager.getInstance().writeQiNiuLog(info.toString());
                                                }
                                            }
                                        }, null);
                            }
                        }, BackpressureStrategy.BUFFER);
                    }
                })
                .flatMap(new Function<String, Publisher<UploadLogEntity>>() {
                    @Override
                    public Publisher<UploadLogEntity> apply(String s) throws Exception {
                        // The address message is sent to the log endpoint with type 3.
                        return getFlowable(s, 3);
                    }
                });

    }

    /**
     * Needs a non-null top activity, since it is used for the usage-stats service, the dialog, the
     * toasts and the request fields built in getFlowable.
     */
    public void uploadError() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            UsageStatsManager usageStatsManager = (UsageStatsManager) ApplicationUtils.getTopActivity().getSystemService(Context.USAGE_STATS_SERVICE);
            if (usageStatsManager != null) {
                int bucket = usageStatsManager.getAppStandbyBucket();
                // Any standby bucket above 10 is written to the log file with a timestamp and the
                // bucket number, and bucket 45 gets its own message. This happens before zipping,
                // so the note is included in the upload.
                if (bucket > 10) {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
                    String logMessage = simpleDateFormat.format(new Date());
                    String message = "应用受到部分限制,当前受限级别为：" + bucket;

                    if (bucket == 45) {
                        message = "应用当前在受限存储分区";
                    }

                    AndroidLogSaveManager.getInstance().writeLogToTextFile(logMessage+"\n"+message);
                }

            }
        }

        // The dialog is cancellable, so the user can close it while the chain keeps running.
        mProgressDialog = new ProgressDialog(ApplicationUtils.getTopActivity());
        mProgressDialog.setMessage("正在上传中...");
        mProgressDialog.setCancelable(true);
        mProgressDialog.show();

        try {
            uploadzipError().compose(RxTransformer.transform())
                    .subscribe(new Subscriber<UploadLogEntity>() {
                        @Override
                        public void onSubscribe(Subscription subscription) {
                            // Each stage emits a single item, so this large request never limits
                            // delivery.
                            subscription.request(Integer.MAX_VALUE);
                        }

                        @Override
                        public void onNext(UploadLogEntity uploadLogEntity) {
                            // A failed report arrives as an item with a nonzero code.
                            if (uploadLogEntity.code != 0) {
                                // Sends the failure through this subscriber's own onError, so a
                                // failed report shows the same toast and dismisses the dialog like
                                // any other error.
                                onError(new Exception(uploadLogEntity.text));
                                return;
                            }
                            Toast.makeText(ApplicationUtils.getTopActivity(), " 上传成功", Toast.LENGTH_SHORT).show();
                            // The zip is deleted only after the server accepts the report; an
                            // empty zipPath skips the delete.
                            if (!StringUtils.isEmpty(zipPath))
                                new File(zipPath).delete();
                            if (mProgressDialog != null) {
                                mProgressDialog.dismiss();
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            Toast.makeText(ApplicationUtils.getTopActivity(), "上传失败" + t.getMessage(), Toast.LENGTH_LONG).show();
                            if (mProgressDialog != null) {
                                mProgressDialog.dismiss();
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(ApplicationUtils.getTopActivity(), "上传失败", Toast.LENGTH_SHORT).show();
            if (mProgressDialog != null) {
                mProgressDialog.dismiss();
            }
        }

    }

    /**
     * Empty content gives a single UploadLogEntity with code 0 and empty text, which uploadError
     * treats as success without any request. Otherwise the content is also passed to UMCrash as a
     * custom log, with the type as text, and then posted with device and build fields to
     * HostManager.HOST + "logger/app".
     */
    private Flowable<UploadLogEntity> getFlowable(String content, int type) {

        if (TextUtils.isEmpty(content) || content.length() <= 0) {
            return FlowableCreate.create(new FlowableOnSubscribe<UploadLogEntity>() {
                @Override
                public void subscribe(FlowableEmitter<UploadLogEntity> emitter) throws Exception {
                    emitter.onNext(new UploadLogEntity(0, ""));
                }
            }, BackpressureStrategy.ERROR)
                    .compose(RxTransformer.transform());
        }
        LogUtils.e("content" + content);
        UMCrash.generateCustomLog(content, type + "");
        UpLoadErrorLogService upLoadErrorLogService = RetrofitUtils.getInstance().creatBaseApi(UpLoadErrorLogService.class);
        Map<String, Object> map = new HashMap<>();
        map.put("qf_version", "541");
        map.put("site_version", AppConfig.VERSIONNAME);
        map.put("site_id", AppConfig.SIDEID);
        map.put("type", type);
        map.put("site_version_code", AppConfig.VERSIOCODE);
        map.put("content", content);
        map.put("platform", "1");
        // The app name and package are read through the top activity, so it must still exist when
        // the upload reaches this stage.
        map.put("name", AppUtils.getAppName(ApplicationUtils.getTopActivity()));
        map.put("package_name", AppUtils.getPackageName(ApplicationUtils.getTopActivity()));
        map.put("brand", DeviceUtil.getBrand());
        map.put("model", DeviceUtil.getModel());
        map.put("system_version", DeviceUtil.getSystemVersion());

        return RetrofitUtils.getInstance().creatBaseApi(UpLoadErrorLogService.class)
                .uploadLogString(HostManager.HOST + "logger/app", map)
                .compose(RxTransformer.transform())
                .onErrorReturn(new Function<Throwable, UploadLogEntity>() {
                    @Override
                    public UploadLogEntity apply(Throwable throwable) throws Exception {
                        // A network failure becomes an item with code 1 and the error's message
                        // rather than an error. The nonzero-code check in uploadError then reports
                        // it as a failure.
                        return new UploadLogEntity(1, throwable.getMessage());
                    }
                });
    }


    /**
     * 日期_uid_时间戳
     *
     * @return
     */
    public static String formatKey() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        String format = simpleDateFormat.format(new Date());

        return format + "_" + UserDataUtils.getInstance().getUid() + "_" + System.currentTimeMillis();
    }
}
